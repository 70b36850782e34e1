// Stand-in for Bukkit's Plugin.
package org.bukkit.plugin;

import java.util.logging.Logger;

import org.bukkit.Server;

public interface Plugin {
    String getName();

    Logger getLogger();

    Server getServer();

    boolean isEnabled();
}
