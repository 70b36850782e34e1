/*
 * Reloads the plugin configuration through EditcoreID.reloadConfiguration.
 */
package com.talviza.editcore.id.commands.id;

import com.talviza.editcore.id.EditcoreID;
import com.talviza.editcore.id.commands.Command;
import com.talviza.editcore.id.utils.chat.ECMessages;

import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;

public class ReloadCommand extends Command {

    public ReloadCommand() {
        name("reload");
        perm("editcore.id.reload");
        description("Reload the EditCore ID configuration");
    }

    @Override
    public void execute() {
        try {
            EditcoreID.getInstance().reloadConfiguration();
        } catch (IOException | InvalidConfigurationException e) {
            // On failure, the %error% placeholder is replaced with the exception message and the
            // result is logged only on the server, not shown to the player.
            String message = ECMessages.RELOAD_ERROR.getMessage().replace("%error%", e.getMessage());
            EditcoreID.getInstance().getLogger().warning(message);
            e.printStackTrace();
        }
        // Sent after the try block, so the sender receives this message whether or not the reload
        // threw.
        ECMessages.RELOAD_MESSAGE.send(getSender(), true);
    }
}
