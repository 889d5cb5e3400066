// Stand-in for NeoForge's LivingDamageEvent: Post tells what a landed blow dealt, once the health is taken.
package net.neoforged.neoforge.event.entity.living;

import net.neoforged.neoforge.common.damagesource.DamageContainer;

/**
 * This stub's Post gives only the source, the entity, the blocked damage and the new damage;
 * NeoForge's Post also reports the original damage.
 */
public abstract class LivingDamageEvent extends net.neoforged.bus.api.Event {
  public static class Post extends LivingDamageEvent {
    private final net.minecraft.world.entity.LivingEntity entity;
    private final DamageContainer container;

    public Post(net.minecraft.world.entity.LivingEntity entity, DamageContainer container) {
      this.entity = entity;
      this.container = container;
    }

    public net.minecraft.world.damagesource.DamageSource getSource() {
      return container.getSource();
    }

    public net.minecraft.world.entity.LivingEntity getEntity() {
      return entity;
    }

    public float getBlockedDamage() {
      return container.getBlockedDamage();
    }

    public float getNewDamage() {
      return container.getNewDamage();
    }
  }
}
