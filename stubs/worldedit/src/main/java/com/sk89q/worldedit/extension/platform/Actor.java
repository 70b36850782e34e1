// Stand-in for WorldEdit's Actor.
package com.sk89q.worldedit.extension.platform;

import com.sk89q.worldedit.session.SessionOwner;

public interface Actor extends SessionOwner {
    boolean hasPermission(String permission);
}
