/*
 * Writes an item's block ID as the first lore line of stacks whenever a player opens an inventory,
 * clicks, drags or picks up items, so the ID travels with the item. Every path goes through
 * updateItem, which mutates the stack and returns it only when it added the line, or null
 * otherwise; callers write the stack back only on a non-null result. The update overloads walk
 * from the player to the open view's top and bottom inventories and then the cursor. Creative
 * clicks select a matching hotbar stack, and player pickups top up matching hotbar stacks first.
 */
package com.talviza.editcore.id.listeners;

import com.talviza.editcore.id.EditcoreID;
import com.talviza.editcore.id.utils.ItemLegacyManager;
import com.talviza.editcore.id.utils.chat.ActionBarHelper;

import java.util.LinkedList;
import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCreativeEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GuiListener implements Listener {
    public GuiListener(EditcoreID plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void inventoryOpen(InventoryOpenEvent event) {
        // automatically update all gui content when any inventory is opened
        update(event.getPlayer());
    }

    @EventHandler
    public void inventoryClick(InventoryClickEvent event) {
        // The cursor stack is tagged first so that isSimilar, which also compares lore, can match
        // hotbar copies that already carry the ID; the first match in slots 0 to 8 is selected and
        // the click cancelled, so no duplicate is made.
        if (event.getClick().equals(ClickType.CREATIVE)) {
            ItemStack item = updateItem(event.getCursor());
            HumanEntity entity = event.getWhoClicked();
            if (entity instanceof Player) {
                // item is null when the cursor was already tagged or has no ID, and
                // trySendActionbar then sends an empty bar.
                ActionBarHelper.trySendActionbar((Player) event.getWhoClicked(), item);
            }
            if (item != null) {
                for (int i = 0; i < 9; i++) {
                    ItemStack itemInSlot = event.getWhoClicked().getInventory().getItem(i);
                    if (item.isSimilar(itemInSlot)) {
                        event.setCancelled(true);
                        event.getWhoClicked().getInventory().setHeldItemSlot(i);
                        return;
                    }
                }
            }
        }

        // update inventory content
        update(event.getWhoClicked());

        // update item on the cursor
        ItemStack item = updateItem(event.getCursor());
        if (item != null) event.setCursor(item);

        // update item the player just clicked 
        item = updateItem(event.getCurrentItem());
        if (item != null) event.setCurrentItem(item);
    }

    @EventHandler
    public void inventoryClick(InventoryCreativeEvent event) {
        // Same tagging steps as the click handler, without the hotbar selection.
        update(event.getWhoClicked());
        ItemStack item = updateItem(event.getCursor());

        if (item != null) {
            event.setCursor(item);
        }

        item = updateItem(event.getCurrentItem());

        if (item != null) event.setCurrentItem(item);
    }

    @EventHandler
    public void inventoryDrag(InventoryDragEvent event) {
        update(event.getWhoClicked());
        ItemStack item = updateItem(event.getCursor());

        if (item != null) event.setCursor(item);
    }

    @EventHandler
    public void itemPickupEvent(InventoryPickupItemEvent event) {
        // Tags items that non-player inventories such as hoppers pick up, by replacing the item
        // entity's stack.
        ItemStack item = updateItem(event.getItem().getItemStack());

        if (item != null) event.getItem().setItemStack(item);
    }

    @EventHandler
    public void itemPickupEvent(EntityPickupItemEvent event) {
        if (!(event.getEntity() instanceof Player)) return;
        Player p = (Player) event.getEntity();
        ItemStack item = updateItem(event.getItem().getItemStack());

        if (item != null) {
            // Tops up matching hotbar stacks before the normal pickup. Example: slot holds 60,
            // item 10, max 64: total 70, slot set to 64, 6 stay on the ground entity and the loop
            // goes on; if nothing is left the pickup is cancelled and the entity removed.
            for (int i = 0; i < 9; i++) {
                ItemStack itemInSlot = p.getInventory().getItem(i);
                if (item.isSimilar(itemInSlot)) {
                    int totalAmount = itemInSlot.getAmount() + item.getAmount();
                    int newAmount = Math.min(totalAmount, item.getType().getMaxStackSize());
                    int leftAmount = totalAmount - newAmount;

                    itemInSlot.setAmount(newAmount);

                    if (leftAmount <= 0) {
                        event.setCancelled(true);
                        event.getItem().remove();
                        p.getInventory().setItem(i, itemInSlot);
                        return;
                    } else {
                        item.setAmount(leftAmount);
                        event.getItem().setItemStack(item);
                        p.getInventory().setItem(i, itemInSlot);
                    }
                }
            }
        }
    }

    /**
     * Tags every slot of the open view and then the cursor item.
     */
    private void update(HumanEntity player) {
        update(player.getOpenInventory());

        ItemStack stack = updateItem(player.getItemOnCursor());

        if (stack != null) {
            player.setItemOnCursor(stack);
        }
    }

    private void update(InventoryView inventory) {
        update(inventory.getTopInventory());
        update(inventory.getBottomInventory());
    }

    private void update(Inventory inventory) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = updateItem(inventory.getItem(slot));

            if (item != null) inventory.setItem(slot, item);
        }
    }

    /**
     * Returns null for null stacks, stacks without meta, materials with no block ID, and stacks
     * whose lore already holds the ID; otherwise mutates and returns the given stack.
     */
    private ItemStack updateItem(ItemStack item) {
        if (item == null) return null;
        if (item.getItemMeta() == null) return null;

        String ID = ItemLegacyManager.getBlockIDFromMaterial(item.getType());

        // prepend the block ID to the lore unless a lore line already equals it
        if (ID != null && !hasID(item, ID)) {
            ItemMeta meta = item.getItemMeta();

            List<String> lore = new LinkedList<>();

            lore.add(ID);

            // Existing lore follows the ID, so the ID is the first line after tagging.
            if (item.getItemMeta().hasLore()) lore.addAll(meta.getLore());

            meta.setLore(lore);

            item.setItemMeta(meta);

            return item;
        } else {
            return null;
        }
    }

    /**
     * An exact match on any line counts, not only the first, so stacks with the ID lower in their
     * lore are not tagged again.
     */
    private boolean hasID(ItemStack item, String ID) {
        if (!(item.getItemMeta().hasLore()) || item.getItemMeta().getLore().isEmpty()) {
            return false;
        } else {
            List<String> lore = item.getItemMeta().getLore();

            for (String s : lore) {
                if (s.equals(ID)) return true;
            }

            return false;
        }
    }
}
