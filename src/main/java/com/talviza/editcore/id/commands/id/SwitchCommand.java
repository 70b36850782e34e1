package com.talviza.editcore.id.commands.id;

import com.talviza.editcore.id.commands.Command;
import com.talviza.editcore.id.utils.chat.ActionBarHelper;
import com.talviza.editcore.id.utils.chat.ECMessages;

/**
 * Toggles the per-player item ID display in the action bar. It sets no permission, so any player
 * allowed to use "/id" can run it.
 */
public class SwitchCommand extends Command {

    public SwitchCommand() {
        name("switch");
        description("Switch the item id tooltip");
    }

    @Override
    public void execute() {
        // Keyed by the player's UUID; the returned value is the new state after toggling.
        boolean enabled = ActionBarHelper.switchID(getSender().getUniqueId());
        if (enabled) {
            ECMessages.ITEMID_ENABLED.send(getSender(), true);
        } else {
            ECMessages.ITEMID_DISABLED.send(getSender(), true);
            // Sends an empty action bar so text already on screen is replaced once the display is
            // turned off.
            ActionBarHelper.sendActionbar(getSender(), "");
        }
    }
}
