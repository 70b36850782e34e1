/*
 * Base class for player chat commands, configured through chainable setters for name, permission,
 * arguments, subcommand classes and description. execute checks the permission and, when
 * subcommand classes are set, creates each one reflectively per call and runs the one whose name
 * equals the first argument. sender() rejects non-players by returning null, so callers must test
 * it before chaining further setters.
 */
package com.talviza.editcore.id.commands;

import com.google.common.base.Preconditions;
import com.talviza.editcore.id.utils.chat.ECMessages;

import javax.annotation.Nullable;

import org.bukkit.command.CommandException;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class Command {

    private Player sender;
    private String name, perm;
    private String[] args;
    private Class<? extends Command>[] sub;
    private String description;

    public Command sender(CommandSender commandSender) throws CommandException {
        if (commandSender instanceof Player) {
            this.sender = (Player) commandSender;
        } else {
            // The rejection text goes to the server console sender rather than back to the sender
            // who ran the command.
            ECMessages.MUST_PLAYER.send(commandSender.getServer().getConsoleSender(), true);
            return null;
        }
        return this;
    }

    public Command name(String name) {
        Preconditions.checkNotNull(name);
        this.name = name;
        return this;
    }

    public Command perm(@Nullable String perm) {
        // An empty permission string is stored as null, which subcommand dispatch treats as "no
        // permission required".
        this.perm = perm == null || perm.equals("") ? null : perm;
        return this;
    }

    public Command args(@Nullable String... args) {
        // A null argument array becomes an empty one, so args.length below never fails.
        this.args = args == null ? new String[0] : args;
        return this;
    }

    public Command sub(@Nullable Class<? extends Command>... sub) {
        this.sub = sub;
        return this;
    }

    public Command description(String description) {
        this.description = description;
        return this;
    }

    public void execute() {
        // The parent's own permission is checked before any subcommand is considered.
        if (!getSender().hasPermission(getPerm())) {
            ECMessages.NO_PERMISSION.send(getSender(), true);
        } else if (getSub() == null || getSub().length == 0) {
            // Nothing to dispatch: a command without subcommands does its work in its own execute.
            return;
        } else {
            // With subcommands but no arguments, e.g. a plain "/id", the manager's usage list is
            // shown instead.
            if (args.length == 0) {
                CommandManager.getInstance().showUsage(getSender());

            } else {
                boolean commandExist = false;
                for (Class<? extends Command> sub : getSub()) {
                    try {
                        // A fresh instance is created for every class on every call, which
                        // requires a public no-argument constructor; classes that fail to
                        // instantiate are silently skipped.
                        Command subInstance = sub.newInstance();
                        // The full argument array, including the subcommand name at index 0, is
                        // handed to the subcommand.
                        subInstance.sender(getSender()).args(args);
                        // Matching is exact and case-sensitive, so "/id Info" does not select
                        // InfoCommand.
                        if (args[0].equals(subInstance.getName())) {
                            commandExist = true;
                            // A subcommand with no permission, such as SwitchCommand, runs for
                            // anyone who passed the parent check.
                            if (subInstance.getPerm() == null || getSender().hasPermission(subInstance.getPerm())) {
                                subInstance.execute();
                            } else {
                                ECMessages.NO_PERMISSION.send(getSender(), true);
                                return;
                            }
                        }
                    } catch (InstantiationException | IllegalAccessException e) {
                    }
                }
                // Reached when no subcommand name equals args[0]; for example, "/id foo" prints
                // the unknown-command message followed by the usage list.
                if (!commandExist) {
                    ECMessages.UNKNOWN_COMMAND.send(getSender(), true);
                    CommandManager.getInstance().showUsage(getSender());
                }
            }
        }
    }


    public String getDescription() {
        return description;
    }

    public String[] getArgs() {
        return args;
    }

    public String getPerm() {
        return perm;
    }

    public String getName() {
        return name;
    }

    public Class<? extends Command>[] getSub() {
        return sub;
    }

    public Player getSender() {
        return sender;
    }

}
