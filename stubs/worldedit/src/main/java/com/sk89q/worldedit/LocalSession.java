// Stand-in for WorldEdit's per-player session: the tools bound to item types.
package com.sk89q.worldedit;

import com.sk89q.worldedit.command.tool.InvalidToolBindException;
import com.sk89q.worldedit.command.tool.Tool;
import com.sk89q.worldedit.entity.Player;
import com.sk89q.worldedit.world.item.ItemType;
import com.sk89q.worldedit.world.item.ItemTypes;

import java.util.HashMap;
import java.util.Map;

public class LocalSession {
    private final Map<ItemType, Tool> tools = new HashMap<>();

    public void setTool(ItemType item, Tool tool) throws InvalidToolBindException {
        if (item.equals(ItemTypes.AIR)) throw new InvalidToolBindException(item, "An empty hand can't be bound to a tool");
        if (item.hasBlockType()) throw new InvalidToolBindException(item, "Blocks can't be bound to a tool");
        tools.put(item, tool);
    }

    public Tool getTool(ItemType item) {
        return tools.get(item);
    }

    /**
     * A bare session on the player's world, without the block limit or mask WorldEdit applies.
     */
    public EditSession createEditSession(Player player) {
        return new EditSession(player.getWorld());
    }
}
