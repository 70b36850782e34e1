/*
 * Bukkit command executor that routes a server command to the plugin's Command object registered
 * under the same name. Each registered Command is a single shared instance whose sender, name,
 * arguments and permission are overwritten on every invocation before execute runs. The static
 * INSTANCE is set in the constructor and lets Command.execute reach showUsage.
 */
package com.talviza.editcore.id.commands;

import com.talviza.editcore.id.EditcoreID;
import com.talviza.editcore.id.commands.id.IDCommand;
import com.talviza.editcore.id.utils.chat.ECMessages;
import com.talviza.editcore.id.utils.chat.FancyMessage;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class CommandManager implements CommandExecutor {

    private EditcoreID plugin;

    private static CommandManager INSTANCE;

    /**
     * Keyed by Bukkit command name; the one stored instance is reused and mutated on each call.
     */
    private Map<String, Command> commands = new HashMap<>();

    public CommandManager(Plugin plugin) {
        // The cast means the constructor only accepts the EditcoreID plugin.
        this.plugin = (EditcoreID) plugin;
        INSTANCE = this;
    }

    public CommandManager registerCommand() {
        this.commands.put("id", new IDCommand());
        return this;
    }

    public CommandManager registerCommand(String... commands) {
        for (String command : commands) {
            // Each name must be a command declared for this plugin, since getCommand is called on
            // it directly.
            plugin.getCommand(command).setExecutor(this);
        }
        return this;
    }

    /**
     * Lists each registered command and then each of its subcommands, creating subcommand
     * instances only to read their name and description; for example, "/id info" is shown with
     * InfoCommand's description and suggested on click.
     */
    void showUsage(CommandSender sender) {
        ECMessages.USAGE_HEADER.send(sender, false);
        ECMessages.USAGE_SPACER.send(sender, false);
        for (Command command : commands.values()) {
            new FancyMessage(
                    ChatColor.translateAlternateColorCodes('&', ECMessages.USAGE_SPACER.getMessage() +
                            ECMessages.USAGE_SCHEME.getTranslatedMessage("/" + command.getName(), command.getDescription())
                    )).suggest("/" + command.getName()).tooltip(command.getDescription()).send(sender);
            if (command.getSub().length != 0) {
                for (Class<? extends Command> subClass : command.getSub()) {
                    try {
                        Command sub = subClass.newInstance();
                        String message = ECMessages.USAGE_SCHEME.getTranslatedMessage("/" + command.getName() + " " + sub.getName(), sub.getDescription());
                        new FancyMessage(ChatColor.translateAlternateColorCodes('&',
                                ECMessages.USAGE_SPACER.getMessage() + message
                        )).suggest("/" + command.getName() + " " + sub.getName()).tooltip(sub.getDescription()).send(sender);
                    } catch (InstantiationException | IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        ECMessages.USAGE_FOOTER.send(sender, false);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, org.bukkit.command.Command command, String label, String[] args) {
        // The Bukkit command's name, not the typed alias, is the lookup key.
        Command editcoreCommand = commands.get(command.getName());
        // sender() returns null for non-players, which short-circuits before any setter runs.
        if (editcoreCommand != null && editcoreCommand.sender(commandSender) != null) {
            // The permission comes from the Bukkit command definition; an empty one is normalized
            // to null by perm().
            editcoreCommand.name(command.getName()).args(args).perm(command.getPermission()).execute();
        }
        // Returning true in every case stops Bukkit from printing its own usage text.
        return true;
    }

    public static CommandManager getInstance() {
        return INSTANCE;
    }
}
