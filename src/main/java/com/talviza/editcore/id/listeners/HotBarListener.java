/*
 * Shows the block ID tooltip on the action bar when a player selects a hotbar slot or picks up an
 * item; the constructor registers the listener, so creating it activates it.
 */
package com.talviza.editcore.id.listeners;

import com.talviza.editcore.id.EditcoreID;
import com.talviza.editcore.id.utils.chat.ActionBarHelper;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;

public class HotBarListener implements Listener {
    public HotBarListener(EditcoreID plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void playerChangeSlot(PlayerItemHeldEvent event) {
        // Uses the new slot's item, which may be null for an empty slot; trySendActionbar then
        // clears the bar.
        ActionBarHelper.trySendActionbar(event.getPlayer(), event.getPlayer().getInventory().getItem(event.getNewSlot()));
    }

    @EventHandler
    public void playerPickupItem(EntityPickupItemEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity instanceof Player) {
            ActionBarHelper.trySendActionbar((Player) entity, event.getItem().getItemStack());
        }
    }
}
