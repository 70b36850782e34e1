// Stand-in for the v1_13_R1 server's chat positions.
package net.minecraft.server.v1_13_R1;

public enum ChatMessageType {
    CHAT, SYSTEM, GAME_INFO
}
