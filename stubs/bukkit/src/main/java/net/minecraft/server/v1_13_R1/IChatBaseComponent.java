// Stand-in for the v1_13_R1 server's chat component: the chat JSON, checked by parsing it.
package net.minecraft.server.v1_13_R1;

import com.google.gson.JsonParser;

public interface IChatBaseComponent {
    String getJson();

    class ChatSerializer {
        public static IChatBaseComponent a(String json) {
            String checked = JsonParser.parseString(json).toString();
            return () -> checked;
        }
    }
}
