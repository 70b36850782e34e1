// Stand-in for WorldEdit's BaseItemStack.
package com.sk89q.worldedit.blocks;

import com.sk89q.worldedit.world.item.ItemType;

public class BaseItemStack {
    private final ItemType type;

    public BaseItemStack(ItemType type) {
        this.type = type;
    }

    public ItemType getType() {
        return type;
    }
}
