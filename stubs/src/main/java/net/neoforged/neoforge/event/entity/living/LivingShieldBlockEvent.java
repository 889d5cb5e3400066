// Stand-in for NeoForge's LivingShieldBlockEvent: a raised shield is about to take a blow.
package net.neoforged.neoforge.event.entity.living;

public class LivingShieldBlockEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
  private final net.minecraft.world.entity.LivingEntity entity;
  private final net.minecraft.world.damagesource.DamageSource source;
  private final float blocked;

  public LivingShieldBlockEvent(net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.damagesource.DamageSource source, float blocked) {
    this.entity = entity;
    this.source = source;
    this.blocked = blocked;
  }

  public net.minecraft.world.entity.LivingEntity getEntity() {
    return entity;
  }

  public net.minecraft.world.damagesource.DamageSource getDamageSource() {
    return source;
  }

  public float getBlockedDamage() {
    return blocked;
  }
}
