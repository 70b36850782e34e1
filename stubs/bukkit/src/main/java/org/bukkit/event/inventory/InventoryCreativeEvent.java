// Stand-in for Bukkit's InventoryCreativeEvent: its cursor is the item taken from the creative menu.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.ItemStack;

public class InventoryCreativeEvent extends InventoryClickEvent {
    private ItemStack item;

    public InventoryCreativeEvent(HumanEntity whoClicked, int slot, ItemStack item) {
        super(whoClicked, slot, ClickType.CREATIVE);
        this.item = item;
    }

    @Override
    public ItemStack getCursor() {
        return item;
    }

    @Override
    public void setCursor(ItemStack item) {
        this.item = item;
    }
}
