/*
 * Sends a JSON chat component to a player through version-specific server internals.
 */
package com.talviza.editcore.id.utils.adapters;

import com.talviza.editcore.id.utils.chat.ChatType;

import org.bukkit.entity.Player;

public interface EditcoreIDAdapter {
	
	public void sendChatPacket(Player p, String json, ChatType type);
	
}
