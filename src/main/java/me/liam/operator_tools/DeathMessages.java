/*
 * Replaces each player's death message with a random red phrase naming the victim and the last
 * entity that hurt them. The damage handler records, per victim UUID, the name of whatever entity
 * last hit a player. The death handler takes that entry out of the map and fills a randomly chosen
 * template with both names. Entries are only removed on death, so a player who is hit but never
 * dies keeps their entry.
 */
package me.liam.operator_tools;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathMessages implements Listener {

    /**
     * Keyed by the victim's UUID, with the last damager's name as the value; each new hit
     * overwrites the earlier one.
     */
    private Map<UUID, String> lastDamageCauses = new HashMap<>();
    /**
     * Each template uses the %victim% and %killer% placeholders, which getRandomDeathMessage fills
     * in.
     */
    private String[] deathMessages = {
            "%victim% was annihilated by %killer%!",
            "%victim% couldn't escape from %killer%'s wrath!",
            "%victim% got blasted into pieces by %killer%!",
            "%victim% fell to their demise at the hands of %killer%!",
            "%victim% was swiftly dealt with by %killer%!",
            "%victim% got served by %killer%!",
            "%victim% was outsmarted by %killer%!",
            "%victim% got the last laugh against %killer%!",
            "%victim% challenged %killer% and lost!",
            "%victim% found themselves in the wrong place at the wrong time with %killer%!",
            "%victim% got dunked on by %killer%!",
            "%victim% was vaporized by %killer%!",
            "%victim% was crushed by %killer%!",
            "%victim% was destroyed by %killer%!",
            "%victim% felt the wrath of %killer%!",
            "%victim% met a bitter end by %killer%!",
            "%victim% got a taste of %killer%'s power!",
            "%victim% was overwhelmed by %killer%'s strength!",
            "%victim% was no match for %killer%!",
            "%victim% succumbed to %killer%'s might!"
    };

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        String victimName = event.getEntity().getName();
        // Forget the attacker once used so it is not credited for a later death
        String killerName = lastDamageCauses.remove(event.getEntity().getUniqueId());
        String randomMessage = getRandomDeathMessage(victimName, killerName);
        event.setDeathMessage(ChatColor.RED + randomMessage);
    }

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        // Only player victims are tracked, and the damager's name is stored whether or not the
        // damager is a player.
        if (event.getEntity() instanceof Player && event.getDamager() instanceof Entity) {
            Entity damager = event.getDamager();
            if (damager instanceof Player) {
                lastDamageCauses.put(event.getEntity().getUniqueId(), damager.getName());
            } else {
                lastDamageCauses.put(event.getEntity().getUniqueId(), damager.getName());
            }
        }
    }

    private String getRandomDeathMessage(String victimName, String killerName) {
        // Picks a template uniformly; with 20 templates, nextInt(20) returns an index from 0 to
        // 19.
        String randomMessage = deathMessages[new Random().nextInt(deathMessages.length)];
        randomMessage = randomMessage.replace("%victim%", victimName);
        // The killer is null when no hit was recorded since the last death, for example a fall
        // with no earlier attack, so "an unknown force" is used.
        randomMessage = randomMessage.replace("%killer%", killerName != null ? killerName : "an unknown force");
        return randomMessage;
    }
}
