// Stand-in for WorldEdit's InvalidToolBindException.
package com.sk89q.worldedit.command.tool;

import com.sk89q.worldedit.world.item.ItemType;

public class InvalidToolBindException extends Exception {
    /**
     * The item is discarded, unlike WorldEdit, which keeps it for getItemType.
     */
    public InvalidToolBindException(ItemType item, String message) {
        super(message);
    }
}
