// Stand-in for the CraftBukkit 1.13.1 server: the same server, whose player is this version's CraftPlayer.
package org.bukkit.craftbukkit.v1_13_R1;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import org.bukkit.craftbukkit.entity.CraftHumanEntity;
import org.bukkit.craftbukkit.v1_13_R1.entity.CraftPlayer;

public class CraftServer extends org.bukkit.craftbukkit.v1_13_R2.CraftServer {

    public CraftServer(File folder, PrintStream out) {
        super(folder, out);
    }

    @Override
    protected CraftHumanEntity newPlayer(PrintStream out, String name) {
        return new CraftPlayer(this, out, name);
    }

    @Override
    public String getVersion() {
        return "git-Bukkit-standin (MC: 1.13.1)";
    }

    public static void main(String[] args) throws IOException {
        console(new CraftServer(new File("."), System.out));
    }
}
