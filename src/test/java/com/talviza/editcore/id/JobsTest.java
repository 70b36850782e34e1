/*
 * Covers the plug-in's jobs end to end, each test starting a TestServer on its own JUnit temp
 * folder. A test drives the server with console lines and /id commands through run, then checks
 * the returned output or files in the plug-in's data folder. Lines tagged [Steve] are what the
 * player receives; chat and action-bar packets appear as their position followed by the chat JSON.
 */
package com.talviza.editcore.id;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// One test for each job in shared/JOBS.md, through the plug-in as the stand-in server loads it.
class JobsTest {
    /**
     * The action bar for held stone while the tooltip is on: the item's name and legacy id 1:0, in
     * § colour codes.
     */
    static final String STONE_TOOLTIP = "[Steve] GAME_INFO {\"text\":\"§estone §7id §e1:0\"}";
    /**
     * The cleared action bar, sent for an empty held slot and when the tooltip is switched off.
     */
    static final String EMPTY_BAR = "[Steve] GAME_INFO {\"text\":\"\"}";

    /**
     * A fresh folder per test method, so no config or save.json carries over between tests.
     */
    @TempDir
    File dir;

    /**
     * Stone goes in slot 0, then the player moves to the empty slot 1 and back, so the output ends
     * with stone's action bar; whether it holds "1:0" shows if the tooltip is on.
     */
    static String tooltipOfHeldStone(TestServer server) {
        return server.run("hold stone", "slot 1", "slot 0");
    }

    /**
     * A first start must log PaperLib's suggestion, leave WorldEdit enabled, and write the default
     * config.yml and extendedlegacy.json to the data folder.
     */
    @Test
    void start() throws Exception {
        try (TestServer server = new TestServer(dir)) {
            assertTrue(server.output().contains("[EditcoreID] WARNING: EditcoreID works better on Paper"));
            assertTrue(Bukkit.getPluginManager().getPlugin("WorldEdit").isEnabled());
            assertTrue(server.file("config.yml").contains("show-itemid: true"));
            assertTrue(server.file("extendedlegacy.json").contains("\"35:14\": \"minecraft:red_wool\""));
            assertTrue(server.run("open red_wool").contains("chest 0: RED_WOOL x1 [35:14]"));
            assertTrue(server.run("/id version").contains("1.0.0"));
        }
    }

    @Test
    void stopSavesTogglesForTheNextStart() throws Exception {
        // UUID.nameUUIDFromBytes gives the type-3 UUID of the bytes of "OfflinePlayer:Steve",
        // which save.json must list as the only entry once the tooltip is toggled.
        String steve = UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes("UTF-8")).toString();
        TestServer first = new TestServer(dir);
        first.run("/id switch");
        // Stopping must write save.json before it is read on the next line.
        first.close();
        assertEquals("[\"" + steve + "\"]", first.file("save.json"));
        int size = first.size();
        // 2.2 s is longer than the 40-tick period of the repeating action-bar task at 20 ticks per
        // second, so any run still scheduled would add output.
        Thread.sleep(2200);
        assertEquals(size, first.size(), "the action-bar task stops with the plug-in");
        // A second server on the same folder loads save.json, so Steve's tooltip starts off.
        try (TestServer server = new TestServer(dir)) {
            assertFalse(tooltipOfHeldStone(server).contains("1:0"));
        }
    }

    @Test
    void usageListsEachCommandOnceAsAClickableLine() throws Exception {
        try (TestServer server = new TestServer(dir)) {
            String usage = server.run("/id");
            assertTrue(usage.contains("[Steve] §6--- EditcoreID commands ---"));
            assertFalse(usage.contains("%"));
            // The bare /id line is matched only as far as its text, while the /id info line must
            // carry the whole clickEvent and hoverEvent in the field order FancyMessage.writeJson
            // emits.
            assertTrue(usage.contains("CHAT {\"text\":\"§7 §e/id §7- Display usage for EditcoreID commands\""));
            assertTrue(usage.contains("CHAT {\"text\":\"§7 §e/id info §7- Usa an item to get some information from a specific block\","
                    + "\"clickEvent\":{\"action\":\"suggest_command\",\"value\":\"/id info\"},"
                    + "\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"Usa an item to get some information from a specific block\"}}"));
            for (String sub : new String[] {"version", "switch", "reload"}) {
                // Splitting with limit -1 keeps trailing empty pieces, so n matches always give
                // n+1 pieces: one match gives 2, and 2 - 1 = 1; the trailing space in the pattern
                // stops one subcommand's text from matching a longer one.
                assertEquals(1, usage.split("§e/id " + sub + " ", -1).length - 1, sub);
            }
        }
    }

    @Test
    void infoBindsTheQueryToolThatShowsTheLegacyId() throws Exception {
        try (TestServer server = new TestServer(dir)) {
            // The last number of setblock sets the light, so the pair "7/12" comes from the red
            // wool and the air block above it.
            assertTrue(server.run("hold stick", "/id info").contains("Query tool bound to §eminecraft:stick"));
            server.run("setblock 1 2 3 red_wool 7", "setblock 1 3 3 air 12", "setblock 0 0 0 fire_coral");
            assertTrue(server.run("rightclick 1 2 3").contains("[Steve] §8[§6EditcoreID§8]§r §7Block §eminecraft:red_wool§7, id §e35:14§7, "
                    + "state §eminecraft:red_wool§7, at §e1 2 3§7, light §e7/12"));
            // fire_coral stands for a state with no legacy mapping, whose id shows as unknown.
            assertTrue(server.run("rightclick 0 0 0").contains("id §eunknown§7"));
        }
    }

    @Test
    void versionComesFromPluginYml() throws Exception {
        try (TestServer server = new TestServer(dir)) {
            assertTrue(server.run("/id version").contains("[Steve] §8[§6EditcoreID§8]§r §7EditcoreID version §e1.0.0"));
        }
    }

    @Test
    void switchTogglesTheTooltipAndKeepsItAcrossReload() throws Exception {
        try (TestServer server = new TestServer(dir)) {
            // Switching off clears the bar at once, the off state must survive /id reload, and
            // switching back on brings back the stone tooltip.
            String off = server.run("/id switch");
            assertTrue(off.contains("Item id tooltip disabled.") && off.contains(EMPTY_BAR));
            server.run("/id reload");
            assertFalse(tooltipOfHeldStone(server).contains("1:0"));
            assertTrue(server.run("/id switch").contains("Item id tooltip enabled."));
            assertTrue(tooltipOfHeldStone(server).contains(STONE_TOOLTIP));
        }
    }

    @Test
    void reloadAppliesChangedMessagesAndTheDefaultThatSwitchFlips() throws Exception {
        try (TestServer server = new TestServer(dir)) {
            // config.yml is edited on disk, and reload must apply both the changed version message
            // and the default tooltip state; with the default now false, switch turns the tooltip
            // on, so switch flips the default rather than setting a fixed state.
            server.write("config.yml", server.file("config.yml").replace("EditcoreID version", "Running").replace("show-itemid: true", "show-itemid: false"));
            assertTrue(server.run("/id reload").contains("Configuration reloaded."));
            assertTrue(server.run("/id version").contains("§7Running §e1.0.0"));
            assertFalse(tooltipOfHeldStone(server).contains("1:0"));
            assertTrue(server.run("/id switch").contains("Item id tooltip enabled."));
            assertTrue(tooltipOfHeldStone(server).contains(STONE_TOOLTIP));
        }
    }

    @Test
    void tooltipShowsTheIdOfTheNewSlotsItem() throws Exception {
        try (TestServer server = new TestServer(dir)) {
            assertTrue(server.run("hold stone", "slot 1").contains(EMPTY_BAR));
            assertTrue(server.run("slot 0").contains(STONE_TOOLTIP));
        }
    }

    @Test
    void loreGetsTheIdOnceOnOpenClickHopperAndDrag() throws Exception {
        try (TestServer server = new TestServer(dir)) {
            String chest = server.run("open stone stick");
            // Only block items get a "[id:data]" lore tag; the newline right after "STICK x1"
            // shows the stick got none.
            assertTrue(chest.contains("chest 0: STONE x1 [1:0]") && chest.contains("chest 1: STICK x1\n"));
            // Two clicks on the same slot must still leave a single tag.
            assertTrue(server.run("hold dirt", "click 0", "click 0", "inv").contains("inventory 0: DIRT x1 [3:0]\n"));
            // Granite moved by a hopper gets its id 1:1 tag on the way.
            assertTrue(server.run("hopper granite 2").contains("hopper took GRANITE x2 [1:1]"));
            assertTrue(server.run("drag glass").contains("cursor GLASS x1 [20:0]"));
        }
    }

    @Test
    void creativeClickSelectsTheTaggedHotbarCopy() throws Exception {
        try (TestServer server = new TestServer(dir)) {
            // Stone is placed in slot 0 and the player moves to slot 4 before the creative click.
            server.run("hold stone", "click 0", "slot 4");
            // A creative click for stone in slot 6 is cancelled and selects slot 0, where the
            // tagged copy already is, so slot 6 stays empty.
            assertTrue(server.run("creative 6 stone").contains("creative click cancelled, held slot 0"));
            assertFalse(server.run("inv").contains("inventory 6"));
        }
    }

    @Test
    void pickUpMergesIntoHotbarStacksUpToTheMaxStackSize() throws Exception {
        try (TestServer server = new TestServer(dir)) {
            // With 60 stone in slot 0, a 10-stone pick-up merges only 6 (64 - 60) into that stack
            // and reports them tagged.
            server.run("hold stone 60", "click 0");
            String partly = server.run("pickup stone 10", "inv");
            assertTrue(partly.contains("picked up STONE x6 [1:0]") && partly.contains("inventory 0: STONE x64 [1:0]"));
            // A later 3-stone pick-up is cancelled with its ground item removed, and tagged stone
            // is then found in slot 1.
            String whole = server.run("pickup stone 3", "inv");
            assertTrue(whole.contains("pick-up cancelled, ground item removed") && whole.contains("inventory 1: STONE x9 [1:0]"));
        }
    }

    @Test
    void coralDoesNotFadeUnlessFastAsyncWorldEditIsInstalled() throws Exception {
        // Runs in its own sub-folder with WorldEdit only, so both coral blocks and coral wall fans
        // stay while stone fades.
        try (TestServer server = new TestServer(new File(dir, "plain"))) {
            String out = server.run("fade brain_coral", "fade tube_coral_wall_fan", "fade stone");
            assertTrue(out.contains("BRAIN_CORAL stayed") && out.contains("TUBE_CORAL_WALL_FAN stayed") && out.contains("STONE faded"));
        }
        Path fawe = new File(dir, "fawe/plugins/FastAsyncWorldEdit.jar").toPath();
        Files.createDirectories(fawe.getParent());
        Files.copy(TestServer.worldEditJar().toPath(), fawe);
        // A zip file system over the jar lets plugin.yml be replaced in place, and closing it
        // writes the jar before the server starts; the cast selects the ClassLoader overload,
        // since another overload takes a Map.
        try (FileSystem jar = FileSystems.newFileSystem(fawe, (ClassLoader) null)) {
            Files.write(jar.getPath("plugin.yml"), "name: FastAsyncWorldEdit\nmain: com.sk89q.worldedit.bukkit.WorldEditPlugin\nversion: 1\n".getBytes("UTF-8"));
        }
        // This folder gets WorldEdit.jar as well, as TestServer always copies it by default, so
        // both plug-ins are present.
        try (TestServer server = new TestServer(new File(dir, "fawe"))) {
            assertTrue(server.run("fade brain_coral").contains("BRAIN_CORAL faded"));
        }
    }

    @Test
    void chatGoesThroughTheAdapterOfA1131Server() throws Exception {
        // The third argument starts the v1_13_R1 server, whose chat must come out in the same form
        // through that version's adapter.
        try (TestServer server = new TestServer(dir, true, true)) {
            assertTrue(server.run("/id switch").contains(EMPTY_BAR));
            assertTrue(server.run("/id").contains("[Steve] CHAT {\"text\":\"§7 §e/id version"));
        }
    }
}
