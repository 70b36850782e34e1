/*
 * Keeps coral blocks, fans and wall fans from fading by cancelling their fade events, unless
 * EditcoreID.isFawe() reports true. The constructor registers the instance with the server, so
 * creating it is enough to activate it.
 */
package com.talviza.editcore.id.listeners;

import com.talviza.editcore.id.EditcoreID;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.plugin.Plugin;

public class EditcoreListener implements Listener {
    private EditcoreID plugin;
    /**
     * Shared, mutable list checked by onCoral; the static block fills it with the five coral
     * plants and the block, fan and wall fan of each colour.
     */
    public static List<Material> CORALS = new ArrayList<>();

    static {
        CORALS.add(Material.BRAIN_CORAL);
        CORALS.add(Material.BUBBLE_CORAL);
        CORALS.add(Material.FIRE_CORAL);
        CORALS.add(Material.HORN_CORAL);
        CORALS.add(Material.TUBE_CORAL);

        CORALS.add(Material.BRAIN_CORAL_BLOCK);
        CORALS.add(Material.BRAIN_CORAL_FAN);
        CORALS.add(Material.BRAIN_CORAL_WALL_FAN);
        CORALS.add(Material.BUBBLE_CORAL_BLOCK);
        CORALS.add(Material.BUBBLE_CORAL_FAN);
        CORALS.add(Material.BUBBLE_CORAL_WALL_FAN);
        CORALS.add(Material.FIRE_CORAL_BLOCK);
        CORALS.add(Material.FIRE_CORAL_WALL_FAN);
        CORALS.add(Material.FIRE_CORAL_FAN);
        CORALS.add(Material.HORN_CORAL_BLOCK);
        CORALS.add(Material.HORN_CORAL_FAN);
        CORALS.add(Material.HORN_CORAL_WALL_FAN);
        CORALS.add(Material.TUBE_CORAL_BLOCK);
        CORALS.add(Material.TUBE_CORAL_FAN);
        CORALS.add(Material.TUBE_CORAL_WALL_FAN);
    }

    public EditcoreListener(Plugin plugin) {
        this.plugin = (EditcoreID) plugin;

        this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onCoral(BlockFadeEvent e) {
        if (EditcoreID.isFawe()) return;
        // Only the block's current type is checked, so any material missing from CORALS fades as
        // normal.
        if (CORALS.contains(e.getBlock().getType())) e.setCancelled(true);
    }
}
