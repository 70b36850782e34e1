// Stand-in for WorldEdit's BlockTool, a tool used on a clicked block.
package com.sk89q.worldedit.command.tool;

import com.sk89q.worldedit.LocalConfiguration;
import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.entity.Player;
import com.sk89q.worldedit.extension.platform.Platform;
import com.sk89q.worldedit.util.Location;

public interface BlockTool extends Tool {
    boolean actPrimary(Platform server, LocalConfiguration config, Player player, LocalSession session, Location clicked);
}
