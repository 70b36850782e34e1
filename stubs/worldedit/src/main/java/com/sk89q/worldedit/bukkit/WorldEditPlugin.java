// Stand-in for WorldEdit's Bukkit plug-in: a right-click on a block runs the block tool bound to the held item.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.command.tool.BlockTool;
import com.sk89q.worldedit.command.tool.Tool;
import com.sk89q.worldedit.extension.platform.Platform;
import com.sk89q.worldedit.util.HandSide;
import com.sk89q.worldedit.util.Location;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldEditPlugin extends JavaPlugin implements Listener, Platform {

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        BukkitPlayer player = new BukkitPlayer(this, event.getPlayer());
        LocalSession session = WorldEdit.getInstance().getSessionManager().get(player);
        Tool tool = session.getTool(player.getItemInHand(HandSide.MAIN_HAND).getType());
        Block block = event.getClickedBlock();
        // The click's action isn't checked, so every interact reaches the tool, while WorldEdit
        // treats left and right clicks differently.
        if (tool instanceof BlockTool && tool.canUse(player)) {
            Location clicked = new Location(player.getWorld(), block.getX(), block.getY(), block.getZ());
            ((BlockTool) tool).actPrimary(this, WorldEdit.getInstance().getConfiguration(), player, session, clicked);
        }
    }
}
