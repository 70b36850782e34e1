// Stand-in for Bukkit's BukkitRunnable: a timer task that runs holding the server, as on its main thread, a tick being 50 ms.
package org.bukkit.scheduler;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private boolean cancelled;

    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        Timer timer = new Timer(plugin.getName() + " task", true);
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                synchronized (Bukkit.getServer()) {
                    if (!cancelled) BukkitRunnable.this.run();
                }
            }
        }, delay * 50, period * 50);
        return () -> {
            cancelled = true;
            timer.cancel();
        };
    }
}
