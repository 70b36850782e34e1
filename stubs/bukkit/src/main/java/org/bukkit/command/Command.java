// Stand-in for Bukkit's Command: a name and the permission it needs.
package org.bukkit.command;

public abstract class Command {
    private final String name;
    private final String permission;

    protected Command(String name, String permission) {
        this.name = name;
        this.permission = permission;
    }

    public String getName() {
        return name;
    }

    public String getPermission() {
        return permission;
    }
}
