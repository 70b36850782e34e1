package com.talviza.editcore.id.commands.id;

import com.talviza.editcore.id.EditcoreID;
import com.talviza.editcore.id.commands.Command;
import com.talviza.editcore.id.utils.chat.ECMessages;

/**
 * Sends the plugin version, taken from the plugin's description file, through VERSION_MESSAGE.
 */
public class VersionCommand extends Command {

    public VersionCommand() {
        name("version");
        perm("editcore.id.version");
        description("Get the current version of EditcoreID and some other infos");
    }

    @Override
    public void execute() {
        ECMessages.VERSION_MESSAGE.send(getSender(), true, EditcoreID.getInstance().getDescription().getVersion());
    }
}
