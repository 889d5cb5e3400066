// Stand-in for NeoForge's LivingShieldBlockEvent: a raised shield is about to take a blow; cancelling lets it through.
package net.neoforged.neoforge.event.entity.living;

public class LivingShieldBlockEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
  private final net.minecraft.world.entity.LivingEntity entity;

  public LivingShieldBlockEvent(net.minecraft.world.entity.LivingEntity entity) {
    this.entity = entity;
  }

  public net.minecraft.world.entity.LivingEntity getEntity() {
    return entity;
  }
}
