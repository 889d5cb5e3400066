// Stand-in for NeoForge's LivingIncomingDamageEvent: a blow about to be taken, its amount and reductions open to change.
package net.neoforged.neoforge.event.entity.living;

import net.neoforged.neoforge.common.damagesource.DamageContainer;

/**
 * Extends Event directly, unlike NeoForge's LivingIncomingDamageEvent, which extends LivingEvent.
 */
public class LivingIncomingDamageEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
  private final net.minecraft.world.entity.LivingEntity entity;
  private final DamageContainer container;

  public LivingIncomingDamageEvent(net.minecraft.world.entity.LivingEntity entity, DamageContainer container) {
    this.entity = entity;
    this.container = container;
  }

  public net.minecraft.world.entity.LivingEntity getEntity() {
    return entity;
  }

  public net.minecraft.world.damagesource.DamageSource getSource() {
    return container.getSource();
  }

  public float getAmount() {
    return container.getNewDamage();
  }

  public void setAmount(float f) {
    container.setNewDamage(f);
  }

  public void addReductionModifier(DamageContainer.Reduction r, net.neoforged.neoforge.common.damagesource.IReductionFunction f) {
    container.addModifier(r, f);
  }
}
