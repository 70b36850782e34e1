package com.talviza.editcore.id.commands.id;

import com.talviza.editcore.id.EditcoreID;
import com.talviza.editcore.id.commands.Command;
import com.talviza.editcore.id.utils.chat.ECMessages;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.blocks.BaseItemStack;
import com.sk89q.worldedit.bukkit.BukkitPlayer;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.command.tool.InvalidToolBindException;
import com.sk89q.worldedit.command.tool.QueryTool;
import com.sk89q.worldedit.entity.Player;
import com.sk89q.worldedit.util.HandSide;

/**
 * Binds WorldEdit's query tool to the item type in the player's main hand, within that player's
 * WorldEdit session. On success it confirms with the item type's name; on failure it relays the
 * bind error message.
 */
public class InfoCommand extends Command {

    public InfoCommand() {
        name("info");
        perm("editcore.id.info");
        description("Usa an item to get some information from a specific block");
    }

    @Override
    public void execute() {
        // Wraps the Bukkit sender as a WorldEdit player through the editing plugin, which this
        // cast requires to be a WorldEditPlugin.
        Player player = new BukkitPlayer((WorldEditPlugin) EditcoreID.getInstance().getEditingPlugin(), getSender());
        BaseItemStack itemStack = player.getItemInHand(HandSide.MAIN_HAND);
        try {
            // The binding is keyed by item type, so any stack of that type acts as the query tool
            // afterwards; setTool throws InvalidToolBindException when the type cannot hold a
            // tool.
            WorldEdit.getInstance().getSessionManager().get(player).setTool(itemStack.getType(), new QueryTool());
            ECMessages.BIND_INFO.send(getSender(), true, itemStack.getType().getName());
        } catch (InvalidToolBindException e) {
            ECMessages.ERROR.send(getSender(), true, e.getMessage());
        }
    }
}
