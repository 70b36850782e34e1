// Stand-in for WorldEdit's core: the one instance, its sessions and its configuration.
package com.sk89q.worldedit;

import com.sk89q.worldedit.session.SessionManager;

public final class WorldEdit {
    private static final WorldEdit instance = new WorldEdit();
    private final SessionManager sessionManager = new SessionManager();
    private final LocalConfiguration configuration = new LocalConfiguration();

    public static WorldEdit getInstance() {
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public LocalConfiguration getConfiguration() {
        return configuration;
    }
}
