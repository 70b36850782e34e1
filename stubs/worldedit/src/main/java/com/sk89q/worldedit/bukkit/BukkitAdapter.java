// Stand-in for WorldEdit's BukkitAdapter: conversions between Bukkit's and WorldEdit's types.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.entity.Player;
import com.sk89q.worldedit.world.World;
import com.sk89q.worldedit.world.item.ItemType;
import com.sk89q.worldedit.world.item.ItemTypes;

import org.bukkit.Material;

public final class BukkitAdapter {
    private BukkitAdapter() {}

    public static org.bukkit.entity.Player adapt(Player player) {
        return ((BukkitPlayer) player).getPlayer();
    }

    public static World adapt(org.bukkit.World world) {
        return new World(world);
    }

    /**
     * Non-item materials aren't rejected, unlike WorldEdit, which throws IllegalArgumentException
     * for them.
     */
    public static ItemType asItemType(Material material) {
        return ItemTypes.get(material.getKey().toString());
    }
}
