// Stand-in for Bukkit's InventoryClickEvent: a click on a slot of the player's inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
    private final HumanEntity whoClicked;
    private final int slot;
    private final ClickType click;
    private boolean cancelled;

    public InventoryClickEvent(HumanEntity whoClicked, int slot, ClickType click) {
        this.whoClicked = whoClicked;
        this.slot = slot;
        this.click = click;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public ClickType getClick() {
        return click;
    }

    public ItemStack getCursor() {
        return whoClicked.getItemOnCursor();
    }

    public void setCursor(ItemStack stack) {
        whoClicked.setItemOnCursor(stack);
    }

    /**
     * Reads the clicker's own inventory, not the clicked view slot as in Bukkit.
     */
    public ItemStack getCurrentItem() {
        return whoClicked.getInventory().getItem(slot);
    }

    public void setCurrentItem(ItemStack stack) {
        whoClicked.getInventory().setItem(slot, stack);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
