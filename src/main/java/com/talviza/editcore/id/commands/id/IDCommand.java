/*
 * Root "/id" command whose subcommands are info, version, switch and reload; its name and
 * permission are supplied by CommandManager on each call.
 */
package com.talviza.editcore.id.commands.id;

import com.talviza.editcore.id.commands.Command;

public class IDCommand extends Command {

    public IDCommand() {
        description("Display usage for EditcoreID commands");
        sub(InfoCommand.class, VersionCommand.class, SwitchCommand.class, ReloadCommand.class);
    }
}
