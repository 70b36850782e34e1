// Stand-in for WorldEdit's Player.
package com.sk89q.worldedit.entity;

import com.sk89q.worldedit.blocks.BaseItemStack;
import com.sk89q.worldedit.extension.platform.Actor;
import com.sk89q.worldedit.util.HandSide;
import com.sk89q.worldedit.world.World;

public interface Player extends Actor {
    BaseItemStack getItemInHand(HandSide handSide);

    World getWorld();
}
