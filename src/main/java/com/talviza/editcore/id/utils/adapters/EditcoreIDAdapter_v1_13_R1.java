/*
 * Implements the adapter against the v1_13_R1 server classes. It maps ChatType to ChatMessageType,
 * turning ACTIONBAR into GAME_INFO, parses the JSON into a component and sends it as a chat packet
 * on the player's connection.
 */
package com.talviza.editcore.id.utils.adapters;

import com.talviza.editcore.id.utils.chat.ChatType;

import net.minecraft.server.v1_13_R1.ChatMessageType;
import net.minecraft.server.v1_13_R1.EntityPlayer;
import net.minecraft.server.v1_13_R1.IChatBaseComponent;
import net.minecraft.server.v1_13_R1.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_13_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class EditcoreIDAdapter_v1_13_R1 implements EditcoreIDAdapter {

	public void sendChatPacket(Player player, String json, ChatType type) {
		ChatMessageType legacyType = null;
		// A null type throws NullPointerException here, because switching on an enum dereferences
		// it.
		switch(type) {
		case CHAT:
			legacyType = ChatMessageType.CHAT;
			break;
		case SYSTEM:
			legacyType = ChatMessageType.SYSTEM;
			break;
		case ACTIONBAR:
			legacyType = ChatMessageType.GAME_INFO;
			break;
		}
		// The cast only succeeds for this version's CraftPlayer.
		EntityPlayer entityPlayer = ((CraftPlayer) player).getHandle();
		entityPlayer.playerConnection.sendPacket(new PacketPlayOutChat(IChatBaseComponent.ChatSerializer.a(json), legacyType));
	}

}
