// Stand-in for WorldEdit's wrapper of a Bukkit player.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.blocks.BaseItemStack;
import com.sk89q.worldedit.entity.Player;
import com.sk89q.worldedit.util.HandSide;
import com.sk89q.worldedit.world.World;

import java.util.UUID;

public class BukkitPlayer implements Player {
    private final org.bukkit.entity.Player player;

    public BukkitPlayer(WorldEditPlugin plugin, org.bukkit.entity.Player player) {
        this.player = player;
    }

    public org.bukkit.entity.Player getPlayer() {
        return player;
    }

    /**
     * This ignores handSide and always reads the main hand, while WorldEdit reads the hand it is
     * given.
     */
    public BaseItemStack getItemInHand(HandSide handSide) {
        return new BaseItemStack(BukkitAdapter.asItemType(player.getInventory().getItemInMainHand().getType()));
    }

    public World getWorld() {
        return BukkitAdapter.adapt(player.getWorld());
    }

    public boolean hasPermission(String permission) {
        return player.hasPermission(permission);
    }

    public UUID getUniqueId() {
        return player.getUniqueId();
    }
}
