package com.talviza.editcore.id;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.craftbukkit.v1_13_R2.CraftServer;

/**
 * The stand-in server started in-process on a folder whose plugins/ holds the built plug-in jar
 * and, unless left out, the WorldEdit stand-in's jar.
 */
final class TestServer implements AutoCloseable {
    /**
     * Holds every line the server prints, as UTF-8 bytes; marks into it are byte counts.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private final CraftServer server;
    final File data;

    TestServer(File folder) throws Exception {
        this(folder, true, false);
    }

    TestServer(File folder, boolean worldEdit, boolean v1_13_1) throws Exception {
        File plugins = new File(folder, "plugins");
        plugins.mkdirs();
        // REPLACE_EXISTING lets a later server start again on the same folder.
        copy(new File(System.getProperty("plugin.jar")), new File(plugins, "EditcoreID.jar"));
        if (worldEdit) copy(worldEditJar(), new File(plugins, "WorldEdit.jar"));
        data = new File(plugins, "EditcoreID");
        // Autoflush sends each line to the buffer at once, so output is there as soon as a run
        // returns.
        PrintStream out = new PrintStream(output, true, "UTF-8");
        // v1_13_1 selects the v1_13_R1 server class; otherwise v1_13_R2 is used.
        server = v1_13_1 ? new org.bukkit.craftbukkit.v1_13_R1.CraftServer(folder, out) : new CraftServer(folder, out);
        server.start();
    }

    static File worldEditJar() throws Exception {
        // The jar or class folder that WorldEditPlugin was loaded from.
        return new File(WorldEditPlugin.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    }

    static void copy(File from, File to) throws Exception {
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    // What the console shows while these lines run.
    String run(String... lines) {
        int mark = output.size();
        for (String line : lines) server.run(line);
        return since(mark);
    }

    String output() {
        return since(0);
    }

    String since(int from) {
        byte[] bytes = output.toByteArray();
        // Marks come from size() between writes, so a mark does not split a multibyte character
        // such as §.
        return new String(bytes, from, bytes.length - from, StandardCharsets.UTF_8);
    }

    int size() {
        return output.size();
    }

    String file(String name) throws Exception {
        return new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
    }

    void write(String name, String text) throws Exception {
        Files.write(new File(data, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void close() {
        // The buffer stays readable after stop, which lets a test check output and files after
        // closing.
        server.stop();
    }
}
