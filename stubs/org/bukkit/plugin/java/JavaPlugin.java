// Stands in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    private Server server;

    public final void enable(Server server) {
        this.server = server;
        onEnable();
    }

    public void onEnable() {
    }

    public Command getCommand(String name) {
        return server.getPluginCommand(name);
    }

    public Server getServer() {
        return server;
    }
}
