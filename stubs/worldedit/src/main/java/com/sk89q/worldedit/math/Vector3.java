// Stand-in for WorldEdit's Vector3.
package com.sk89q.worldedit.math;

/**
 * No coordinate equals, unlike WorldEdit's.
 */
public final class Vector3 {
    private final double x, y, z;

    private Vector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Vector3 at(double x, double y, double z) {
        return new Vector3(x, y, z);
    }

    public BlockVector3 toBlockPoint() {
        return BlockVector3.at((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
