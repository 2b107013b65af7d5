// Stands in for a Minecraft server, which can't be had here; the README tells its console lines.
package org.bukkit;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();
    private final PrintStream out;

    public Server(PrintStream out) throws Exception {
        this.out = out;
        Map<String, Object> plugin = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (String name : ((Map<String, Object>) plugin.get("commands")).keySet()) {
            commands.put(name, new Command(name));
        }
        ((JavaPlugin) Class.forName((String) plugin.get("main")).getConstructor().newInstance()).enable(this);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.play(in.nextLine());
        }
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    /**
     * Returns the server itself, unlike Bukkit, where getPluginManager returns a separate
     * PluginManager.
     */
    public Server getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored here, while Bukkit ties each registered handler to its
     * plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void play(String line) throws Exception {
        String[] words = line.trim().split(" +");
        if (words[0].equals("hit")) {
            Entity attacker = players.containsKey(words[2]) ? players.get(words[2]) : new Mob(words[2]);
            call(new EntityDamageByEntityEvent(attacker, player(words[1])));
        } else if (words[0].equals("die")) {
            PlayerDeathEvent event = new PlayerDeathEvent(player(words[1]));
            call(event);
            out.println(event.getDeathMessage());
        } else if (words[0].startsWith("/")) {
            run(message -> out.println("[console] " + message), words, 0);
        } else if (!words[0].isEmpty()) {
            run(player(words[0]), words, 1);
        }
    }

    private void run(CommandSender sender, String[] words, int at) {
        String label = words[at].substring(1);
        Command command = commands.get(label);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
        }
    }

    private void call(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers are matched only by parameter type and run in registration order,
                // without Bukkit's event priorities or cancellation.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, Online::new);
    }

    private class Mob implements Entity {
        final String name;
        final UUID id = UUID.randomUUID();

        Mob(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public UUID getUniqueId() {
            return id;
        }
    }

    private class Online extends Mob implements Player {
        Online(String name) {
            super(name);
        }

        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }
    }
}
