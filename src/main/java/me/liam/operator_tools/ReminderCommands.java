/*
 * Handles two player commands: "reminder" appends the joined arguments to the sender's list, and
 * "reminders" prints that list. Lists are kept in this object's map, keyed by player UUID, and
 * nothing removes entries from it.
 */
package me.liam.operator_tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReminderCommands implements CommandExecutor {

    private Map<UUID, List<String>> reminders = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console senders are refused because reminders are stored under a player UUID.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can use this command.");
            return true;
        }

        Player player = (Player) sender;

        if (command.getName().equalsIgnoreCase("reminder")) {
            if (args.length < 1) {
                player.sendMessage(ChatColor.RED + "Usage: /reminder <thing to be reminded about>");
                return true;
            }

            // For example, "/reminder feed the cat" gives args [feed, the, cat], which are stored
            // as "feed the cat".
            String reminder = String.join(" ", args);
            addReminder(player.getUniqueId(), reminder);
            player.sendMessage(ChatColor.GREEN + "Reminder set: " + reminder);
        } else if (command.getName().equalsIgnoreCase("reminders")) {
            List<String> playerReminders = getReminders(player.getUniqueId());
            player.sendMessage(ChatColor.GREEN + "Your reminders:");
            for (String reminder : playerReminders) {
                player.sendMessage(ChatColor.YELLOW + "- " + reminder);
            }
        }

        // Returning true stops Bukkit from printing the command's usage text, so usage errors are
        // reported by hand above.
        return true;
    }

    private void addReminder(UUID playerId, String reminder) {
        List<String> playerReminders = reminders.getOrDefault(playerId, new ArrayList<>());
        playerReminders.add(reminder);
        // The put is needed when getOrDefault returned a new list, since that list is not yet in
        // the map.
        reminders.put(playerId, playerReminders);
    }

    private List<String> getReminders(UUID playerId) {
        // A player with no reminders gets an empty list that is not stored, so only the header
        // line is printed.
        return reminders.getOrDefault(playerId, new ArrayList<>());
    }
}
