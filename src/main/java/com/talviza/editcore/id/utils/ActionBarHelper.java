/*
 * Keeps per-player action bar tooltips that show a held item's block ID, together with each
 * player's on/off preference. The stored set holds the players whose choice differs from the
 * show-itemid default, so shouldShowActionbar and switchID both invert the default for members.
 * load must run first: it reads the default and save.json, then starts a repeating task that
 * refreshes every online player's bar; save writes the set back and stops that task.
 */
package com.talviza.editcore.id.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonWriter;
import com.talviza.editcore.id.EditcoreID;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class ActionBarHelper {
    /**
     * Holds deviations from defaultValue, not choices, so changing show-itemid in the config flips
     * the state for every stored player.
     */
    private static final Set<UUID> stored = new HashSet<>();
    private static boolean defaultValue;
    private static BukkitTask task;

    public static void sendActionbar(Player p, String title) {
        p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', title)));
    }

    public static void trySendActionbar(Player p) {
        trySendActionbar(p, p.getInventory().getItemInMainHand());
    }

    public static void trySendActionbar(Player player, ItemStack item) {
        // Players with the tooltip off get nothing sent, so their bar is not cleared either.
        if (shouldShowActionbar(player.getUniqueId())) {
            if (item != null) {
                String ID = ItemLegacyManager.getBlockIDFromMaterial(item.getType());
                if (ID != null) {
                    // Example: a TOOLTIP of "&7%block%: %id%" for a stone stack becomes "&7stone:
                    // " followed by the registered ID, using the key without its namespace.
                    sendActionbar(player, ECMessages.TOOLTIP.getMessage().replace("%block%", item.getType().getKey().getKey()).replace("%id%", ID));
                } else {
                    // An empty message clears the bar for items without an ID and for empty hands.
                    sendActionbar(player, "");
                }
            } else {
                sendActionbar(player, "");
            }
        }
    }

    public static void setDefaultValue() {
        defaultValue = EditcoreID.getInstance().getConfig().getBoolean("show-itemid", true);
    }

    public static boolean shouldShowActionbar(UUID player) {
        // Example: with defaultValue true, a stored player gets false and anyone else true.
        if (stored.contains(player)) return !defaultValue;
        return defaultValue;
    }

    // toggles the player's setting and returns whether the tooltip is now shown
    public static boolean switchID(UUID player) {
        if (stored.contains(player)) {
            stored.remove(player);
            return defaultValue;
        } else {
            stored.add(player);
            return !defaultValue;
        }
    }

    public static void load(JavaPlugin plugin) {
        setDefaultValue();
        File file = new File(EditcoreID.getInstance().getDataFolder(), "save.json");
        if (file.exists()) {
            try (FileReader reader = new FileReader(file)) {
                // save.json is expected to be a JSON array of UUID strings, as save writes it.
                JsonArray array = (JsonArray) new JsonParser().parse(reader);
                for (JsonElement e : array) {
                    stored.add(UUID.fromString(e.getAsString()));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        startTask(plugin);
    }

    public static void save(JavaPlugin plugin) {
        File file = new File(EditcoreID.getInstance().getDataFolder(), "save.json");
        try {
            // The whole set is rewritten each time, so an empty set gives an empty array.
            JsonWriter writer = new JsonWriter(new FileWriter(file));
            writer.beginArray();
            for (UUID uuid : stored) {
                writer.value(uuid.toString());
            }
            writer.endArray();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        stopTask(plugin);
    }

    private static void startTask(JavaPlugin plugin) {
        // Re-sends the tooltip to every online player every 40 ticks, starting immediately, on
        // the main thread.
        task = new Task().runTaskTimer(plugin, 0, 40);
    }

    private static void stopTask(JavaPlugin plugin) {
        if (task != null) task.cancel();
    }

    private static class Task extends BukkitRunnable {
        @Override
        public void run() {
            for (Player p : Bukkit.getOnlinePlayers()) {
                trySendActionbar(p);
            }
        }
    }
}
