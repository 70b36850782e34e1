// Stand-in for Bukkit's ItemStack: a type, an amount and a meta (none for air), handed out as copies.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private final Material type;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
        meta = type == Material.AIR ? null : new ItemMeta();
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        return meta == null ? null : meta.clone();
    }

    /**
     * This always returns true and stores the meta, even for air, unlike Bukkit, which returns
     * false when the meta can't apply to the material.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    public boolean isSimilar(ItemStack stack) {
        return stack != null && type == stack.type && Objects.equals(meta, stack.meta);
    }

    @Override
    public ItemStack clone() {
        ItemStack stack = new ItemStack(type, amount);
        stack.meta = getItemMeta();
        return stack;
    }

    @Override
    public String toString() {
        return type + " x" + amount + (meta != null && meta.hasLore() ? " " + meta.getLore() : "");
    }
}
