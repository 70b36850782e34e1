// Stand-in for WorldEdit's Tool.
package com.sk89q.worldedit.command.tool;

import com.sk89q.worldedit.extension.platform.Actor;

public interface Tool {
    boolean canUse(Actor actor);
}
