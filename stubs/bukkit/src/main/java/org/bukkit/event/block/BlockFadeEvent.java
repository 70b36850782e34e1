// Stand-in for Bukkit's BlockFadeEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Carries no new block state, unlike Bukkit's getNewState.
 */
public class BlockFadeEvent extends Event implements Cancellable {
    private final Block block;
    private boolean cancelled;

    public BlockFadeEvent(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
