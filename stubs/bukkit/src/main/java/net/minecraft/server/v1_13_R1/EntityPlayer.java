// Stand-in for the v1_13_R1 server's player entity: only its connection.
package net.minecraft.server.v1_13_R1;

public class EntityPlayer {
    public final PlayerConnection playerConnection;

    public EntityPlayer(PlayerConnection playerConnection) {
        this.playerConnection = playerConnection;
    }
}
