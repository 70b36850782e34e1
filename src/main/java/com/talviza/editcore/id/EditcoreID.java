/*
 * Plugin entry point that wires the block-ID tooling into WorldEdit or FastAsyncWorldEdit. On
 * enable it needs WorldEdit, prefers FastAsyncWorldEdit as the editing plugin when present, and
 * enables that plugin. It then injects into WorldEdit's LegacyMapper and QueryTool, loads the
 * extended legacy block table, picks a version adapter, and registers listeners, the config and
 * the "id" command executor. The static INSTANCE and fawe flag are shared with commands and
 * listeners through static getters. An IOException in any setup step only logs and skips the steps
 * after it, so later members can stay null.
 */
package com.talviza.editcore.id;

import com.talviza.editcore.id.commands.CommandManager;
import com.talviza.editcore.id.listeners.EditcoreListener;
import com.talviza.editcore.id.listeners.GuiListener;
import com.talviza.editcore.id.listeners.HotBarListener;
import com.talviza.editcore.id.utils.Utils;
import com.talviza.editcore.id.utils.adapters.EditcoreIDAdapter;
import com.talviza.editcore.id.utils.adapters.EditcoreIDAdapter_v1_13_R1;
import com.talviza.editcore.id.utils.adapters.EditcoreIDAdapter_v1_13_R2;
import com.talviza.editcore.id.utils.chat.ActionBarHelper;
import com.sk89q.worldedit.command.tool.QueryTool;
import com.sk89q.worldedit.world.block.BlockState;
import com.sk89q.worldedit.world.block.BlockType;
import com.sk89q.worldedit.world.registry.LegacyMapper;

import io.papermc.lib.PaperLib;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class EditcoreID extends JavaPlugin {

    private static final boolean DEBUG = false;

    private static EditcoreID INSTANCE;

    private static boolean fawe;

    private Plugin editingPlugin;
    private EditcoreIDAdapter adapter;
    private FileConfiguration config = null;
    private static final String CONFIG_NAME = "config.yml";


    @Override
    public void onEnable() {

        // Returning here leaves INSTANCE and every other field unset, and disablePlugin stops this
        // plugin from enabling any further.
        if (Utils.getPluginFromName("WorldEdit") == null) {
            getLogger().log(Level.WARNING, "WorldEdit is not in the plugins folder.");
            getPluginLoader().disablePlugin(this);
            return;
        }
        // Only servers whose version string does not start with "git-Paper" get the suggestion;
        // any Throwable from it is swallowed so it can never stop startup.
        if (!getServer().getVersion().startsWith("git-Paper")) {
            try {
                PaperLib.suggestPaper(this);
            } catch (Throwable e) {
            }
        }

        // Static flag read through isFawe(); it is true whenever a plugin named FastAsyncWorldEdit
        // is loaded, whether or not WorldEdit is also present.
        fawe = Utils.getPluginFromName("FastAsyncWorldEdit") != null;
        editingPlugin = fawe ? Utils.getPluginFromName("FastAsyncWorldEdit") : Utils.getPluginFromName("WorldEdit");
        // Set before listeners and commands are created, because they reach this plugin through
        // getInstance().
        INSTANCE = this;

        // Enables the chosen editing plugin now, ahead of the injection and legacy-block steps
        // below that use WorldEdit classes.
        Bukkit.getPluginManager().enablePlugin(editingPlugin);
        try {
            setupInjector();
            loadLegacyBlocks();
            // Only the exact string "v1_13_R1" selects the R1 adapter; every other version string
            // falls through to the R2 adapter.
            adapter = Utils.getMinecraftVersion().equals("v1_13_R1") ? new EditcoreIDAdapter_v1_13_R1() : new EditcoreIDAdapter_v1_13_R2();
            setupListeners();
            setupConfig();
            // The no-argument call maps "id" to an IDCommand, and the varargs call makes the
            // manager the Bukkit executor for the "id" command.
            new CommandManager(this).registerCommand().registerCommand("id");

        } catch (IOException e) {
            getLogger().log(Level.WARNING, "=== Something went wrong... ====");
            e.printStackTrace();
            getLogger().log(Level.WARNING, "=================================");
        }
    }

    // Writes every block state that has no legacy id to missingBlocks.json
    private void checkBlocks() throws IOException {
        Writer fileWriter = new FileWriter(new File(getDataFolder(), "missingBlocks.json"));
        for (BlockType type : BlockType.REGISTRY) {

            for (BlockState state : type.getAllStates()) {
                int[] legacy = LegacyMapper.getInstance().getLegacyFromBlock(state);


                if (legacy == null) {
                    fileWriter.append("\"\" : \"").append(state.getAsString()).append("\"").append(",\n");
                }
            }

        }
        fileWriter.close();
    }

    @Override
    public void onDisable() {
        // Persists the action-bar helper's state when the plugin shuts down.
        ActionBarHelper.save(this);
    }

    /**
     * Overrides JavaPlugin's getConfig with the field loaded in setupConfig, so it returns null
     * until setupConfig has run.
     */
    public FileConfiguration getConfig() {
        return config;
    }


    private void setupConfig() {
        File configFile = new File(getDataFolder(), CONFIG_NAME);
        // saveDefaultConfig writes the bundled config.yml only when the file is missing, so edits
        // on disk are kept.
        if (!configFile.exists()) {
            saveDefaultConfig();
        }
        this.config = YamlConfiguration.loadConfiguration(configFile);
        // Loads the action-bar helper only after config is assigned.
        ActionBarHelper.load(this);
    }

    public void reloadConfiguration() throws IOException, InvalidConfigurationException {
        // Saves the helper's state before reloading, and reloads it on both the failure path and
        // the success path, so it always runs against the current config; the caught exception is
        // rethrown unchanged.
        ActionBarHelper.save(this);
        try {
            this.config.load(new File(getDataFolder(), CONFIG_NAME));
        } catch (IOException | InvalidConfigurationException e) {
            ActionBarHelper.load(this);
            throw e;
        }
        ActionBarHelper.load(this);
    }

    private void setupListeners() {
        new EditcoreListener(this);
        new GuiListener(this);
        new HotBarListener(this);
    }

    private void setupInjector() {
        // Runs first in the try block of onEnable, before loadLegacyBlocks reads from
        // LegacyMapper.getInstance().
        LegacyMapper.inject();
        QueryTool.inject();
    }

    public void loadLegacyBlocks() throws IOException {
        try {
            // A URISyntaxException is only printed here, while an IOException from loading the
            // JSON propagates to onEnable and aborts the remaining setup.
            LegacyMapper.getInstance().loadFromJson(getExtendedLegacy().toURI().toURL());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public File getExtendedLegacy() throws MalformedURLException, URISyntaxException {
        // Copies extendedlegacy.json out of this plugin's jar and returns the copied file, which
        // loadLegacyBlocks turns into a URL.
        final File jar = Utils.getJarFile();
        return Utils.copyFile(jar, "extendedlegacy.json", null);
    }

    public EditcoreIDAdapter getAdapter() {
        return adapter;
    }

    public static boolean isFawe() {
        return fawe;
    }

    public Plugin getEditingPlugin() {
        return editingPlugin;
    }

    public static EditcoreID getInstance() {
        return INSTANCE;
    }
}
