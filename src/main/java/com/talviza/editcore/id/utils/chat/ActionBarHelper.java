/*
 * Shows each online player an action-bar tooltip with the ID of the item in their main hand,
 * refreshed by a repeating task. A configured default decides whether the tooltip shows. The
 * stored UUID set holds players who flipped that default, so a player's state is set membership
 * differing from the default. load must run first: it reads the default and the set from save.json
 * and starts the task, while save writes the set back and cancels the task.
 */
package com.talviza.editcore.id.utils.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonWriter;
import com.talviza.editcore.id.EditcoreID;
import com.talviza.editcore.id.utils.ItemLegacyManager;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class ActionBarHelper {

	private static final Set<UUID> stored = new HashSet<>();
	private static boolean defaultValue;
	private static BukkitTask task;
	
	public static void sendActionbar(Player p, String title) {
		// Colour codes written with '&' are translated, wrapped as FancyMessage JSON and sent as
		// ACTIONBAR through the plugin's adapter.
		EditcoreID.getInstance().getAdapter().sendChatPacket(p, new FancyMessage(ChatColor.translateAlternateColorCodes('&', title)).toJSONString(), ChatType.ACTIONBAR);
	}
	
	public static void trySendActionbar(Player p) {
		trySendActionbar(p, p.getInventory().getItemInMainHand());
	}
	
	@SuppressWarnings("deprecation")
	public static void trySendActionbar(Player player, ItemStack item) {
		// Players with the tooltip off get nothing, so their bar is not cleared.
		if(shouldShowActionbar(player.getUniqueId())) {
			if(item!=null) {
				String ID = ItemLegacyManager.getBlockIDFromMaterial(item.getType());
				if(ID != null) {
					// %block% takes the key part of the material's namespaced key, such as "stone"
					// from "minecraft:stone".
					sendActionbar(player, ECMessages.TOOLTIP.getMessage().replace("%block%", item.getType().getKey().getKey()).replace("%id%", ID));
				} else sendActionbar(player, "");
			} else sendActionbar(player, "");
		}
	}
	
	/**
	 * Imposta il valore di default, in base alla conifgurazione nella configPrincipale
	 */
	public static void setDefaultValue() {
		// A missing key counts as true. Calling this again after the config changes flips the
		// meaning of every stored UUID.
		defaultValue = EditcoreID.getInstance().getConfig().getBoolean("show-itemid", true);
	}
	
	/**
	 * 
	 * @param player da controllare
	 * @return se è presente l'id del giocatore nella lista appropriata
	 */
	public static boolean shouldShowActionbar(UUID player) {
		// With default true, an unstored player gives false != true, so the tooltip shows, while a
		// stored player gives true != true, so it is hidden.
		return (stored.contains(player) != defaultValue);
	}
	
	/**
	 * 
	 * @param player da controllare
	 * @return se è stato attivato o disattivato il tooltip
	 */
	public static boolean switchID(UUID player) {
		// Returns the player's new state. For example, with default true an unstored player is
		// added and false is returned.
		if(stored.contains(player)) {
			stored.remove(player);
			return defaultValue;
		}
		else {
			stored.add(player);
			return (!defaultValue);
		}
	}
	
	
	public static void load(JavaPlugin plugin) {
		setDefaultValue();
		File file  = new File(EditcoreID.getInstance().getDataFolder(), "save.json");
		if(file.exists()) {
			try (FileReader reader = new FileReader(file)) {
				// Only I/O errors are caught. A non-array file or a bad UUID throws out of load
				// before the task starts.
				JsonArray array = (JsonArray) new JsonParser().parse(reader);
				for(JsonElement e : array) stored.add(UUID.fromString(e.getAsString()));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The task starts even when the file is absent or could not be read.
		startTask(plugin);
	}
	
	public static void save(JavaPlugin plugin) {
		File file = new File(EditcoreID.getInstance().getDataFolder(), "save.json");
		try {
			// Each save overwrites the whole file with the current set.
			JsonWriter jsonWriter = new JsonWriter(new FileWriter(file));
			jsonWriter.beginArray();
			for(UUID uuid : stored) jsonWriter.value(uuid.toString());
			jsonWriter.endArray();
			jsonWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The task is cancelled even when writing failed.
		stopTask(plugin);
	}
	
	private static void startTask(JavaPlugin plugin) {
		// Starts at once and repeats every 40 ticks, on the main thread.
		task = new Task().runTaskTimer(plugin, 0, 40);
	}
	
	private static void stopTask(JavaPlugin plugin) {
		// task is null if load never ran.
		if(task != null) task.cancel();
	}
	
	private static class Task extends BukkitRunnable {
		@Override
		public void run() {
			for(Player p : Bukkit.getOnlinePlayers())
				trySendActionbar(p);
		}
	}
	
}
