// Stand-in for WorldEdit's BlockState: a block type's one state, with no properties.
package com.sk89q.worldedit.world.block;

public class BlockState {
    private final BlockType type;

    BlockState(BlockType type) {
        this.type = type;
    }

    public BlockType getBlockType() {
        return type;
    }

    public String getAsString() {
        return type.getId();
    }
}
