// Stand-in for PaperLib: the suggestion to run Paper.
package io.papermc.lib;

import org.bukkit.plugin.Plugin;

public final class PaperLib {
    private PaperLib() {}

    public static void suggestPaper(Plugin plugin) {
        plugin.getLogger().warning(plugin.getName() + " works better on Paper, a faster fork of this server.");
    }
}
