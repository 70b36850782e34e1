// Stand-in for WorldEdit's World, read from a Bukkit world.
package com.sk89q.worldedit.world;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.world.block.BaseBlock;

import org.bukkit.block.Block;

public class World {
    private final org.bukkit.World world;

    public World(org.bukkit.World world) {
        this.world = world;
    }

    public BaseBlock getFullBlock(BlockVector3 position) {
        // This gives the default state and drops the block's properties, unlike WorldEdit, which
        // returns the actual state.
        return new BaseBlock(BukkitAdapter.asItemType(block(position).getType()).getBlockType().getDefaultState());
    }

    public int getBlockLightLevel(BlockVector3 position) {
        return block(position).getLightLevel();
    }

    private Block block(BlockVector3 position) {
        return world.getBlockAt(position.getX(), position.getY(), position.getZ());
    }
}
