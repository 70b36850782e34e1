/*
 * Message texts read from the plugin config when the enum is first used, with helpers that
 * translate '&' colour codes and send them. Values are fixed at that point, so the plugin instance
 * and its config must be ready before any constant is touched, and later config reloads do not
 * change them.
 */
package com.talviza.editcore.id.utils;

import com.talviza.editcore.id.EditcoreID;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public enum ECMessages {
    PREFIX (getConfig().getString("prefix")),
    NO_PERMISSION (getConfig().getString("no-permission")),
    UNKNOWN_COMMAND (getConfig().getString("unknown-command")),
    MUST_PLAYER (getConfig().getString("must-player")),

    USAGE_HEADER (getConfig().getString("usage.header")),
    USAGE_SPACER (getConfig().getString("usage.spacer")),
    USAGE_SCHEME (getConfig().getString("usage.scheme")),
    USAGE_FOOTER (getConfig().getString("usage.footer")),

    VERSION_MESSAGE ("&7You're running the &c" + EditcoreID.getInstance().getDescription().getVersion() + " of EditcoreID"),
    INFO_MESSAGE (getConfig().getString("info")),
    BIND_INFO (getConfig().getString("bind-info")),

    ERROR (getConfig().getString("error")),

    ITEMID_ENABLED (getConfig().getString("itemid-tooltip.enabled")),
    ITEMID_DISABLED (getConfig().getString("itemid-tooltip.disabled")),
    TOOLTIP (getConfig().getString("itemid-tooltip.actionbar"))

    ;

    private String message;
    private String category;

    ECMessages(String message) {
        // Appends the "&r" reset code unless present, so colours do not carry past the message;
        // for example "Hello" becomes "Hello&r".
        this.message = message.endsWith("&r") ? message : message + "&r";
    }

    public void send(CommandSender player) {
        // PREFIX already ends in "&r", so its colours end before the space and the message.
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', PREFIX.getMessage() + " " + message));
    }

    public void sendWithoutPrefix(CommandSender player) {
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
    }

    private static FileConfiguration getConfig() {
        return EditcoreID.getInstance().getConfig();
    }

    public String getMessage() {
        return message;
    }

    public String getCategory() {
        return category;
    }
}
