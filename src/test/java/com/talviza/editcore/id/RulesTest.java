/*
 * Checks the rules and error paths beneath the jobs, each test starting a TestServer on its own
 * temp folder. Most tests drive the server through run and check console and packet output. Two
 * tests reach into the plug-in's code: one builds a Command with no subcommands, and the other
 * calls ECMessages by reflection through the plug-in's class loader. waitFor polls the output
 * buffer from a mark, for output that the repeating task sends outside any run call.
 */
package com.talviza.editcore.id;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talviza.editcore.id.commands.Command;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The rules and error paths that the jobs rest on.
class RulesTest {
    @TempDir
    File dir;

    @Test
    void withoutWorldEditThePluginWarnsAndDisablesItself() throws Exception {
        // Leaves WorldEdit.jar out of plugins, so the plug-in warns, disables itself, and /id is
        // unknown to the server.
        try (TestServer server = new TestServer(dir, false, false)) {
            assertTrue(server.output().contains("[EditcoreID] WARNING: WorldEdit is not in the plugins folder."));
            assertFalse(Bukkit.getPluginManager().getPlugin("EditcoreID").isEnabled());
            assertTrue(server.run("/id").contains("[Steve] Unknown command."));
        }
    }

    @Test
    void dispatchRefusesConsoleUnknownSubcommandsAndMissingPermissions() throws Exception {
        try (TestServer server = new TestServer(dir)) {
            // A line without a slash runs as the console, and the refusal must go to the console
            // only, not to Steve as a prefixed message.
            String console = server.run("id");
            assertTrue(console.contains("Only a player can run this command.") && !console.contains("[Steve] §8[§6EditcoreID§8]§r §cOnly"));
            String unknown = server.run("/id nope");
            // The unknown-subcommand error must come before the usage list.
            assertTrue(unknown.indexOf("That subcommand does not exist.") < unknown.indexOf("--- EditcoreID commands ---"));
            // After deop, even /id is refused; granting only editcore.id still refuses /id version
            // without printing usage, but allows /id switch.
            server.run("deop");
            assertTrue(server.run("/id").contains("You are not allowed to do that."));
            server.run("perm editcore.id");
            String version = server.run("/id version");
            assertTrue(version.contains("You are not allowed to do that.") && !version.contains("--- EditcoreID commands ---"));
            assertTrue(server.run("/id switch").contains("Item id tooltip disabled."));
        }
    }

    @Test
    void aCommandWithoutSubcommandsHasNothingToDispatch() throws Exception {
        try (TestServer server = new TestServer(dir)) {
            // An anonymous subclass with no subcommands; execute must return without throwing once
            // sender, name, perm and args are set.
            Command leaf = new Command() {};
            leaf.sender(Bukkit.getOnlinePlayers().iterator().next()).name("leaf").perm("editcore.id").args();
            assertDoesNotThrow(leaf::execute);
        }
    }

    @Test
    void placeholderValuesAreTakenLiterally() throws Exception {
        try (TestServer server = new TestServer(dir)) {
            // ECMessages is loaded through the plug-in's own class loader, to reach the copy the
            // running plug-in set up.
            ClassLoader plugin = Bukkit.getPluginManager().getPlugin("EditcoreID").getClass().getClassLoader();
            Class<?> messages = Class.forName("com.talviza.editcore.id.utils.chat.ECMessages", true, plugin);
            Object error = messages.getField("ERROR").get(null);
            // The cast passes the String array as the single varargs argument instead of letting
            // invoke spread it; each backslash of the value must come back unchanged after ERROR's
            // "&c".
            assertEquals("&cC:\\server\\plugins", messages.getMethod("getTranslatedMessage", String[].class).invoke(error, (Object) new String[] {"C:\\server\\plugins"}));
        }
    }

    @Test
    void infoShowsWhyWorldEditRefusesAndTheToolNeedsAPermission() throws Exception {
        try (TestServer server = new TestServer(dir)) {
            // An empty hand and a block item are refused, each with its own reason.
            assertTrue(server.run("/id info").contains("§cAn empty hand can't be bound to a tool"));
            assertTrue(server.run("hold stone", "/id info").contains("§cBlocks can't be bound to a tool"));
            // After deop the bound stick shows nothing on right-click until worldedit.tool.info is
            // granted.
            server.run("hold stick", "/id info", "setblock 0 0 0 dirt", "deop");
            assertFalse(server.run("rightclick 0 0 0").contains("Block §e"));
            server.run("perm worldedit.tool.info");
            assertTrue(server.run("rightclick 0 0 0").contains("id §e3:0"));
        }
    }

    @Test
    void brokenYamlOnReloadLogsTheParserErrorAndKeepsTheMessages() throws Exception {
        try (TestServer server = new TestServer(dir)) {
            // An unclosed flow sequence makes the YAML parser fail; reload logs the parser's
            // message but still reports success with the messages loaded before.
            server.write("config.yml", "prefix: [unclosed\n");
            String out = server.run("/id reload");
            assertTrue(out.contains("[EditcoreID] WARNING: Could not reload config.yml: while parsing a flow sequence"));
            assertTrue(out.contains("[Steve] §8[§6EditcoreID§8]§r §aConfiguration reloaded."));
        }
    }

    @Test
    void aMessageMissingFromConfigShowsItsPathAndWarns() throws Exception {
        try (TestServer server = new TestServer(dir)) {
            // (?m) makes ^ and $ match at every line, so only the version line is blanked, and /id
            // version then shows the path with "Not set" and logs a warning.
            server.write("config.yml", server.file("config.yml").replaceAll("(?m)^version:.*$", ""));
            String out = server.run("/id reload", "/id version");
            assertTrue(out.contains("version : Not set") && out.contains("[EditcoreID] WARNING: The message placed at version is not set"));
        }
    }

    @Test
    void anExistingExtendedLegacyIsKeptWhereTheFirstIdOfAStateWinsAndUnknownStatesAreSkipped() throws Exception {
        // A file written before the first start is kept. Gson keeps JSON order, so stone gets 7:0
        // rather than 7:5, the unknown state is warned about and skipped, and dirt, absent here,
        // gets no tag.
        File data = new File(dir, "plugins/EditcoreID");
        data.mkdirs();
        Files.write(new File(data, "extendedlegacy.json").toPath(),
                "{\"blocks\": {\"7:0\": \"minecraft:stone\", \"7:5\": \"minecraft:stone\", \"9:9\": \"minecraft:no_such_block\"}}".getBytes("UTF-8"));
        try (TestServer server = new TestServer(dir)) {
            assertTrue(server.output().contains("[EditcoreID] WARNING: No block state minecraft:no_such_block for legacy id 9:9"));
            String chest = server.run("open stone dirt");
            assertTrue(chest.contains("chest 0: STONE x1 [7:0]") && chest.contains("chest 1: DIRT x1\n"));
            server.run("hold stick", "/id info", "setblock 0 0 0 stone");
            assertTrue(server.run("rightclick 0 0 0").contains("id §e7:0"));
        }
    }

    @Test
    void tooltipAlsoFollowsPickUpCreativeClicksAndTheTimer() throws Exception {
        try (TestServer server = new TestServer(dir)) {
            // The timer's first run sends the empty bar right after start.
            assertTrue(waitFor(server, 0, JobsTest.EMPTY_BAR), "the timer's first run, at once");
            // Waiting from this mark means the earlier empty bar can't satisfy the next check.
            int mark = server.size();
            server.run("hold red_wool");
            assertTrue(waitFor(server, mark, "§ered_wool §7id §e35:14"), "a later run, 40 ticks on");
            // Picking up an item and a creative click each send the tooltip as well.
            assertTrue(server.run("pickup granite 1").contains("§egranite §7id §e1:1"));
            assertTrue(server.run("creative 5 glass").contains("§eglass §7id §e20:0"));
        }
    }

    /**
     * Polls every 20 ms for up to 3 s, then checks once more, so text that arrives in the last
     * interval still counts.
     */
    private static boolean waitFor(TestServer server, int mark, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        while (!server.since(mark).contains(text) && System.currentTimeMillis() < end) Thread.sleep(20);
        return server.since(mark).contains(text);
    }
}
