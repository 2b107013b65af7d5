package me.liam.operator_tools;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class: hands /reminder and /reminders to one ReminderCommands, which holds the
 * reminders, and registers the death messages.
 */
public class OperatorTools extends JavaPlugin {

    @Override
    public void onEnable() {
        ReminderCommands reminderCommands = new ReminderCommands();
        // Both names must be listed under commands in plugin.yml, or getCommand returns null.
        getCommand("reminder").setExecutor(reminderCommands);
        getCommand("reminders").setExecutor(reminderCommands);
        getServer().getPluginManager().registerEvents(new DeathMessages(), this);
    }
}
