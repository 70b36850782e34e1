// Stand-in for the server's player entity that both versions' CraftPlayer share: one player played from the console.
package org.bukkit.craftbukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public abstract class CraftHumanEntity implements Player {
    private final Server server;
    private final PrintStream out;
    private final String name;
    private final UUID uniqueId;
    private final PlayerInventory inventory = new PlayerInventory();
    private final InventoryView craftingView = new InventoryView(new Inventory(5), inventory);
    private final Set<String> permissions = new HashSet<>();
    private InventoryView openInventory = craftingView;
    private ItemStack cursor;
    private boolean op;

    protected CraftHumanEntity(Server server, PrintStream out, String name) {
        this.server = server;
        this.out = out;
        this.name = name;
        // An offline-mode server derives the UUID from the name, so it stays the same across restarts.
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    public Server getServer() {
        return server;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public World getWorld() {
        return server.getWorlds().get(0);
    }

    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public void openInventory(InventoryView view) {
        openInventory = view;
    }

    public void closeInventory() {
        openInventory = craftingView;
    }

    public ItemStack getItemOnCursor() {
        return cursor;
    }

    public void setItemOnCursor(ItemStack item) {
        cursor = item;
    }

    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(ChatMessageType position, BaseComponent... components) {
                CraftHumanEntity.this.sendMessage(position + " " + ComponentSerializer.toString(components));
            }
        };
    }
}
