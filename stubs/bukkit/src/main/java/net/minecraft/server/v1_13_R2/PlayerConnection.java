// Stand-in for the v1_13_R2 server's connection to a player: hands each packet to the client as a line.
package net.minecraft.server.v1_13_R2;

import java.util.function.Consumer;

public class PlayerConnection {
    private final Consumer<String> client;

    public PlayerConnection(Consumer<String> client) {
        this.client = client;
    }

    public void sendPacket(PacketPlayOutChat packet) {
        client.accept(packet.toString());
    }
}
