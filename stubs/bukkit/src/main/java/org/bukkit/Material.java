// Stand-in for Bukkit's Material: the blocks and items this plug-in and its console use.
package org.bukkit;

import java.util.Locale;

public enum Material {
    AIR, STONE, GRANITE, DIRT, COBBLESTONE, OAK_PLANKS, GLASS, WHITE_WOOL, RED_WOOL,
    BRAIN_CORAL, BUBBLE_CORAL, FIRE_CORAL, HORN_CORAL, TUBE_CORAL,
    BRAIN_CORAL_BLOCK, BRAIN_CORAL_FAN, BRAIN_CORAL_WALL_FAN, BUBBLE_CORAL_BLOCK, BUBBLE_CORAL_FAN, BUBBLE_CORAL_WALL_FAN,
    FIRE_CORAL_BLOCK, FIRE_CORAL_FAN, FIRE_CORAL_WALL_FAN, HORN_CORAL_BLOCK, HORN_CORAL_FAN, HORN_CORAL_WALL_FAN,
    TUBE_CORAL_BLOCK, TUBE_CORAL_FAN, TUBE_CORAL_WALL_FAN,
    STICK(false, 64), ENDER_PEARL(false, 16), DIAMOND_SWORD(false, 1);

    private final boolean block;
    private final int maxStackSize;

    Material() {
        this(true, 64);
    }

    Material(boolean block, int maxStackSize) {
        this.block = block;
        this.maxStackSize = maxStackSize;
    }

    public NamespacedKey getKey() {
        return NamespacedKey.minecraft(name().toLowerCase(Locale.ROOT));
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public boolean isBlock() {
        return block;
    }
}
