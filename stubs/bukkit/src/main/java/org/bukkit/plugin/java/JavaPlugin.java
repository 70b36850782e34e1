// Stand-in for Bukkit's JavaPlugin: a plug-in loaded from its jar, with its data folder plugins/<name>.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginLoader loader;
    private PluginDescriptionFile description;
    private File file;
    private File dataFolder;
    private Logger logger;
    private boolean enabled;

    public final void init(Server server, PluginLoader loader, PluginDescriptionFile description, File file) {
        this.server = server;
        this.loader = loader;
        this.description = description;
        this.file = file;
        this.dataFolder = new File(file.getParentFile(), description.getName());
        // This is a plain named logger, unlike Bukkit's PluginLogger, which prefixes each message
        // with the plug-in's name.
        this.logger = Logger.getLogger(description.getName());
    }

    public void onEnable() {}

    public void onDisable() {}

    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final String getName() {
        return description.getName();
    }

    public final Server getServer() {
        return server;
    }

    public final PluginLoader getPluginLoader() {
        return loader;
    }

    public final PluginDescriptionFile getDescription() {
        return description;
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    public final Logger getLogger() {
        return logger;
    }

    public PluginCommand getCommand(String name) {
        PluginCommand command = server.getPluginCommand(name);
        return command != null && command.getPlugin() == this ? command : null;
    }

    public void saveDefaultConfig() {
        File config = new File(dataFolder, "config.yml");
        if (config.exists()) return;
        // A jar with no config.yml entry fails here with a NullPointerException, unlike Bukkit,
        // which throws IllegalArgumentException for a missing embedded resource.
        try (JarFile jar = new JarFile(file); InputStream in = jar.getInputStream(jar.getEntry("config.yml"))) {
            dataFolder.mkdirs();
            Files.copy(in, config.toPath());
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not save config.yml to " + config, e);
        }
    }
}
