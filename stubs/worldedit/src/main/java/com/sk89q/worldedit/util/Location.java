// Stand-in for WorldEdit's Location: a position in a world.
package com.sk89q.worldedit.util;

import com.sk89q.worldedit.math.Vector3;
import com.sk89q.worldedit.world.World;

/**
 * Has no yaw or pitch, unlike WorldEdit's Location.
 */
public class Location {
    private final World extent;
    private final Vector3 position;

    public Location(World extent, double x, double y, double z) {
        this.extent = extent;
        this.position = Vector3.at(x, y, z);
    }

    public World getExtent() {
        return extent;
    }

    public Vector3 toVector() {
        return position;
    }

    public int getBlockX() {
        return position.toBlockPoint().getX();
    }

    public int getBlockY() {
        return position.toBlockPoint().getY();
    }

    public int getBlockZ() {
        return position.toBlockPoint().getZ();
    }
}
