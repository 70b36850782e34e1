/*
 * Maps Bukkit materials to block IDs registered against WorldEdit block states, caching each
 * material's result, including null, on first lookup.
 */
package com.talviza.editcore.id.utils;

import com.sk89q.worldedit.world.block.BlockState;
import com.sk89q.worldedit.world.block.BlockType;
import com.sk89q.worldedit.world.item.ItemType;
import com.sk89q.worldedit.world.item.ItemTypes;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ItemLegacyManager
{
    private static Map<String, String> blocks = new HashMap<>();
    private static Map<Material, String> materials = new HashMap<>();

    // converts a bukkit material to its respective blockID
    public static String getBlockIDFromMaterial(Material mat)
    {
        if (materials.containsKey(mat)) return materials.get(mat);

        ItemType item = ItemTypes.get(mat.getKey().toString());

        // Air is returned as null without being cached.
        if (item.equals(ItemTypes.AIR)) return null;

        BlockType block = item.getBlockType();
        String ID = null;

        // Only the block type's default state is looked up, and the result is cached, so blocks
        // registered after a material was first looked up are not seen for it.
        if (block != null) ID = blocks.get(block.getDefaultState().getAsString());

        materials.put(mat, ID);
        return ID;
    }

    // assigns a blockstate to a string blockID
    public static void registerBlock(BlockState state, String id)
    {
        String key = state.getAsString();
        blocks.putIfAbsent(key, id);
    }
}
