// Stand-in for NeoForge's LivingKnockBackEvent: a body about to be pushed back by a blow.
package net.neoforged.neoforge.event.entity.living;

public class LivingKnockBackEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
  private final net.minecraft.world.entity.LivingEntity entity;
  /**
   * These stay fixed in this stub, whereas NeoForge's event has setters for strength and ratios.
   */
  private final float strength;
  private final double ratioX, ratioZ;

  public LivingKnockBackEvent(net.minecraft.world.entity.LivingEntity entity, float strength, double ratioX, double ratioZ) {
    this.entity = entity;
    this.strength = strength;
    this.ratioX = ratioX;
    this.ratioZ = ratioZ;
  }

  public net.minecraft.world.entity.LivingEntity getEntity() {
    return entity;
  }

  public float getStrength() {
    return strength;
  }

  public double getRatioX() {
    return ratioX;
  }

  public double getRatioZ() {
    return ratioZ;
  }
}
