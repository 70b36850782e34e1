// Stand-in for Bukkit's BukkitRunnable: an asynchronous timer task, a tick being 50 ms.
package org.bukkit.scheduler;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
        Timer timer = new Timer(plugin.getName() + " task", true);
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                BukkitRunnable.this.run();
            }
        }, delay * 50, period * 50);
        return timer::cancel;
    }
}
