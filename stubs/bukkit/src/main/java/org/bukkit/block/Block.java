// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
    private final int x, y, z;
    private Material type = Material.AIR;
    private byte lightLevel;

    public Block(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public byte getLightLevel() {
        return lightLevel;
    }

    /**
     * Not in Bukkit's Block; the byte cast turns 300 into 44.
     */
    public void setLightLevel(int lightLevel) {
        this.lightLevel = (byte) lightLevel;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }
}
