// Stand-in for the v1_13_R2 server's chat positions.
package net.minecraft.server.v1_13_R2;

public enum ChatMessageType {
    CHAT, SYSTEM, GAME_INFO
}
