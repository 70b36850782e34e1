/*
 * Loads a JSON file that maps legacy "id:data" keys to block state strings, and answers lookups
 * from a block state to its {id, data} pair. loadFromJson first indexes every state of every
 * registered BlockType by its string form. It then resolves each JSON value to a state, warns
 * about and skips unknown ones, keeps the first pair met for a state, and hands the entry to
 * ItemLegacyManager.registerBlock. getInstance gives null until inject has run, and lookups give
 * null until loadFromJson has run.
 */
package com.sk89q.worldedit.world.registry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talviza.editcore.id.EditcoreID;
import com.talviza.editcore.id.utils.ItemLegacyManager;
import com.sk89q.worldedit.world.block.BlockState;
import com.sk89q.worldedit.world.block.BlockType;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Legacy "id:data" values of block states, read from {"blocks": {"<id>:<data>": "<block state>"}}.
 */
public class LegacyMapper {

    /**
     * Null until inject runs; each inject call replaces it with an empty mapper.
     */
    private static LegacyMapper INSTANCE;

    /**
     * Keyed by the state's string form, so a lookup matches by text rather than by BlockState
     * identity.
     */
    private final Map<String, int[]> legacyByState = new HashMap<>();

    public static Class<LegacyMapper> inject() {
        INSTANCE = new LegacyMapper();
        return LegacyMapper.class;
    }

    public static LegacyMapper getInstance() {
        return INSTANCE;
    }

    public void loadFromJson(URL url) throws IOException {
        JsonObject blocks;
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            blocks = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("blocks");
        }
        Map<String, BlockState> states = new HashMap<>();
        for (BlockType type : BlockType.REGISTRY) {
            for (BlockState state : type.getAllStates()) states.putIfAbsent(state.getAsString(), state);
        }
        for (Map.Entry<String, JsonElement> entry : blocks.entrySet()) {
            BlockState state = states.get(entry.getValue().getAsString());
            if (state == null) {
                EditcoreID.getInstance().getLogger().warning("No block state " + entry.getValue().getAsString() + " for legacy id " + entry.getKey());
                continue;
            }
            // "35:14" gives {35, 14}; a key with no colon makes legacy[1] throw
            // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
            String[] legacy = entry.getKey().split(":");
            // As in ItemLegacyManager, the first id given for a state is kept.
            legacyByState.putIfAbsent(state.getAsString(), new int[] {Integer.parseInt(legacy[0]), Integer.parseInt(legacy[1])});
            // Runs for every resolved entry, including those whose pair was not kept just above.
            ItemLegacyManager.registerBlock(state, entry.getKey());
        }
    }

    public int[] getLegacyFromBlock(BlockState state) {
        // Null for a state that was missing from the file or skipped.
        return legacyByState.get(state.getAsString());
    }
}
