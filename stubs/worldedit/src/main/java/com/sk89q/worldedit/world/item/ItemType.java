// Stand-in for WorldEdit's ItemType.
package com.sk89q.worldedit.world.item;

import com.sk89q.worldedit.world.block.BlockType;

public class ItemType {
    private final String id;

    ItemType(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Gives the bare id, not WorldEdit's looked-up name.
     */
    public String getName() {
        return id;
    }

    public BlockType getBlockType() {
        for (BlockType type : BlockType.REGISTRY) {
            if (type.getId().equals(id)) return type;
        }
        return null;
    }

    public boolean hasBlockType() {
        return getBlockType() != null;
    }
}
