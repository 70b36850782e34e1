// Stand-in for WorldEdit's ItemTypes: one item type for each Material.
package com.sk89q.worldedit.world.item;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public final class ItemTypes {
    private static final Map<String, ItemType> TYPES = new HashMap<>();

    static {
        for (Material material : Material.values()) {
            String id = material.getKey().toString();
            TYPES.put(id, new ItemType(id));
        }
    }

    public static final ItemType AIR = get("minecraft:air");

    private ItemTypes() {}

    public static ItemType get(String id) {
        return TYPES.get(id);
    }
}
