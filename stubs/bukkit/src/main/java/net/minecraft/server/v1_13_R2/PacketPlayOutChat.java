// Stand-in for the v1_13_R2 server's chat packet: a component and its position.
package net.minecraft.server.v1_13_R2;

public class PacketPlayOutChat {
    private final IChatBaseComponent component;
    private final ChatMessageType type;

    public PacketPlayOutChat(IChatBaseComponent component, ChatMessageType type) {
        this.component = component;
        this.type = type;
    }

    @Override
    public String toString() {
        return type + " " + component.getJson();
    }
}
