// Stand-in for NeoForge's LivingDeathEvent: a body's health ran out; cancelling keeps it alive.
package net.neoforged.neoforge.event.entity.living;

/**
 * Extends Event directly, unlike NeoForge's LivingDeathEvent, which extends LivingEvent.
 */
public class LivingDeathEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
  private final net.minecraft.world.entity.LivingEntity entity;
  private final net.minecraft.world.damagesource.DamageSource source;

  public LivingDeathEvent(net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.damagesource.DamageSource source) {
    this.entity = entity;
    this.source = source;
  }

  public net.minecraft.world.entity.LivingEntity getEntity() {
    return entity;
  }

  public net.minecraft.world.damagesource.DamageSource getSource() {
    return source;
  }
}
