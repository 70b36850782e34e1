// Stand-in for WorldEdit's EditSession: reads blocks of its world.
package com.sk89q.worldedit;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.world.World;
import com.sk89q.worldedit.world.block.BaseBlock;

public class EditSession {
    private final World world;

    public EditSession(World world) {
        this.world = world;
    }

    public BaseBlock getFullBlock(BlockVector3 position) {
        return world.getFullBlock(position);
    }
}
