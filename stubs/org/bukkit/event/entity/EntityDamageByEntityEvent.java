// Stands in for the Bukkit API, which no registry here serves.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Carries no damage amount or cause, unlike Bukkit.
 */
public class EntityDamageByEntityEvent {
    private final Entity damager;
    private final Entity entity;

    public EntityDamageByEntityEvent(Entity damager, Entity entity) {
        this.damager = damager;
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    public Entity getDamager() {
        return damager;
    }
}
