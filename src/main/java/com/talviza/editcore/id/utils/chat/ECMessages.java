/*
 * Config-backed messages: each constant holds a config path and the placeholder tokens its text
 * may contain. getMessage reads the plugin config on every call, so a reload takes effect at once.
 * send substitutes positional values, optionally prepends the PREFIX text and a space, translates
 * '&' colour codes and delivers the result. getTranslatedMessage substitutes only, with no colour
 * or prefix.
 */
package com.talviza.editcore.id.utils.chat;

import com.talviza.editcore.id.EditcoreID;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public enum ECMessages {
	
	PREFIX("prefix"),
	NO_PERMISSION("no-permission"),
	UNKNOWN_COMMAND("unknown-command"),
	MUST_PLAYER("must-player"),
	
	USAGE_HEADER("usage.header"),
	USAGE_SPACER("usage.spacer"),
	USAGE_SCHEME("usage.scheme", "%command%", "%info%"),
	USAGE_FOOTER("usage.footer"),
	VERSION_MESSAGE("version", "%version%"),
	RELOAD_MESSAGE("reload.message"),
	RELOAD_ERROR("reload.error"),
	INFO_MESSAGE("info", "%name%", "%id%", "%block%", "%location%", "%light%"),
	BIND_INFO("bind-info", "%item%"),
	ERROR("error", "%error%"),
	
	ITEMID_ENABLED("itemid-tooltip.enabled"),
	ITEMID_DISABLED("itemid-tooltip.disabled"),
	TOOLTIP("itemid-tooltip.actionbar", "%block%", "%id%"),
	;

	private String path;
	private String[] args;
	
	private ECMessages(String path, String... args) {
		this.path = path;
		// Guarantees args is never null, so the loops below can read its length.
		this.args = (args == null ? new String[0] : args);
	}
	
	public void send(CommandSender player, boolean prefix, String...args) {
		send(player, getMessage(), prefix, args);
	}
	
	public void send(CommandSender player, String message, boolean prefix, String... args) {
		// For USAGE_SCHEME with ("/id", "shows info"), %command% becomes "/id" and %info% becomes
		// "shows info". Every occurrence is replaced literally.
		for(int i = 0; i < getArgs().length && i < args.length; i++)
			message = message.replace(getArgs()[i], args[i]);
		// The prefix is joined before translation, so its colour codes are translated too.
		message = ChatColor.translateAlternateColorCodes('&', (prefix ? PREFIX.getMessage()+" "+message : message));
		player.sendMessage(message);
	}
	
	private static FileConfiguration getConfig() {
		return EditcoreID.getInstance().getConfig();
	}
	
	public  String getTranslatedMessage(String...args) {
		String message = getMessage();
		// Placeholders and values are taken literally. Surplus args are ignored, and missing ones
		// leave their placeholder in place.
		String[] placeholders = getArgs();
		// each placeholder is replaced by the value at the same position
		for(int i = 0; i < placeholders.length && i < args.length; i++)
			message = message.replace(placeholders[i], args[i]);
		return message;
	}
	
	public String[] getArgs() {
		return args;
	}
	
	public String getMessage() {
		String message;
		// A missing path yields "<path> : Not set" and logs a warning on every call.
		if(getConfig().contains(path)) message = getConfig().getString(path);
		else {
			message = (path+" : Not set");
			EditcoreID.getInstance().getLogger().warning("The message placed at "+path+" is not set");
		}
		return message;
	}
}
