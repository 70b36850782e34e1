// Stand-in for WorldEdit's BaseBlock: a block state as found in the world.
package com.sk89q.worldedit.world.block;

public class BaseBlock {
    private final BlockState state;

    public BaseBlock(BlockState state) {
        this.state = state;
    }

    public BlockType getBlockType() {
        return state.getBlockType();
    }

    public BlockState toImmutableState() {
        return state;
    }

    @Override
    public String toString() {
        return state.getAsString();
    }
}
