package com.talviza.editcore.id.utils.chat;

import com.google.gson.stream.JsonWriter;
import com.talviza.editcore.id.EditcoreID;

import java.io.IOException;
import java.io.StringWriter;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * A chat line as Minecraft chat JSON: its text, a click that suggests a command and a hover tooltip.
 */
public class FancyMessage implements JsonRepresentedObject {

	private final String text;
	private String suggest;
	private String tooltip;

	public FancyMessage(String text) {
		this.text = text;
	}

	public FancyMessage suggest(String command) {
		this.suggest = command;
		return this;
	}

	public FancyMessage tooltip(String text) {
		this.tooltip = text;
		return this;
	}

	@Override
	public void writeJson(JsonWriter writer) throws IOException {
		writer.beginObject().name("text").value(text);
		if(suggest != null)
			writer.name("clickEvent").beginObject().name("action").value("suggest_command").name("value").value(suggest).endObject();
		if(tooltip != null)
			writer.name("hoverEvent").beginObject().name("action").value("show_text").name("value").value(tooltip).endObject();
		writer.endObject();
	}

	public String toJSONString() {
		StringWriter string = new StringWriter();
		try {
			writeJson(new JsonWriter(string));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return string.toString();
	}

	// Players get the JSON through the version's adapter; any other sender gets the plain text.
	public void send(CommandSender sender) {
		if(sender instanceof Player) EditcoreID.getInstance().getAdapter().sendChatPacket((Player) sender, toJSONString(), ChatType.CHAT);
		else sender.sendMessage(text);
	}
}
