/*
 * Message kinds that the adapters map to packet chat types.
 */
package com.talviza.editcore.id.utils.chat;

public enum ChatType {

	CHAT,
	SYSTEM,
	ACTIONBAR;
	
}
