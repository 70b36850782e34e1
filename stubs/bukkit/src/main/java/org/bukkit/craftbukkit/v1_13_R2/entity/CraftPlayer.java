// Stand-in for the v1_13_R2 server's player, whose handle's connection prints each chat packet as the client receives it.
package org.bukkit.craftbukkit.v1_13_R2.entity;

import java.io.PrintStream;

import net.minecraft.server.v1_13_R2.EntityPlayer;
import net.minecraft.server.v1_13_R2.PlayerConnection;

import org.bukkit.Server;
import org.bukkit.craftbukkit.entity.CraftHumanEntity;

public class CraftPlayer extends CraftHumanEntity {
    private final EntityPlayer handle = new EntityPlayer(new PlayerConnection(this::sendMessage));

    public CraftPlayer(Server server, PrintStream out, String name) {
        super(server, out, name);
    }

    public EntityPlayer getHandle() {
        return handle;
    }
}
