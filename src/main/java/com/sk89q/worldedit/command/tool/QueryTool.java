/*
 * Reports a clicked block to the player as its type name, a legacy numeric id, its full state
 * text, its coordinates and two light levels. The block is read through an edit session made from
 * the player's session, then one info message carries all five values.
 */
package com.sk89q.worldedit.command.tool;

import com.talviza.editcore.id.utils.chat.ECMessages;
import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.LocalConfiguration;
import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.entity.Player;
import com.sk89q.worldedit.extension.platform.Actor;
import com.sk89q.worldedit.extension.platform.Platform;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.util.Location;
import com.sk89q.worldedit.world.World;
import com.sk89q.worldedit.world.block.BaseBlock;
import com.sk89q.worldedit.world.registry.LegacyMapper;

public class QueryTool implements BlockTool {

    public boolean actPrimary(Platform server, LocalConfiguration config, Player player, LocalSession session, Location clicked) {
        final World world = (World) clicked.getExtent();
        final EditSession editSession = session.createEditSession(player);
        final BlockVector3 pos = clicked.toVector().toBlockPoint();
        final BaseBlock block = editSession.getFullBlock(pos);

        String id = null;
        try {
            // A mapped block yields two numbers joined as "first:second", so a result of {35, 14}
            // becomes "35:14"; no mapping leaves the id null.
            int[] legacy = LegacyMapper.getInstance().getLegacyFromBlock(block.toImmutableState());
            if(legacy != null) {
                id = legacy[0] + ":" + legacy[1];
            }
        } catch (NullPointerException npe) {
            // The error is reported but the query goes on, so the info message still follows with
            // the id "unknown".
            ECMessages.ERROR.send(BukkitAdapter.adapt(player),true, npe.getMessage());
        }
        if(id == null) {
            id = "unknown";
        }

        ECMessages.INFO_MESSAGE.send(BukkitAdapter.adapt(player),true,
                block.getBlockType().getName(),
                id,
                block.toString(),
                clicked.getBlockX()+" "+clicked.getBlockY()+" "+clicked.getBlockZ(),
                world.getBlockLightLevel(pos)+"/"+world.getBlockLightLevel(pos.add(0,1,0)));


        return true;
    }

    @Override
    public boolean canUse(Actor player) {
        // Either permission alone is enough.
        return player.hasPermission("editcore.id.info") || player.hasPermission("worldedit.tool.info");
    }

    public static Class<QueryTool> inject() {
        return QueryTool.class;
    }

}
