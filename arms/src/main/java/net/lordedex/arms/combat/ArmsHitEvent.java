/*
 * Carries one landed blow as a read-only event: Blows.onLanded builds it from the matched pending
 * hit after damage applies and posts it on the NeoForge bus, so listeners read zone, kind,
 * outcome, material, covering slot and final damage through the getters.
 */
package net.lordedex.arms.combat;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;
import net.lordedex.arms.rule.DamageKind;
import net.lordedex.arms.rule.Material;
import net.lordedex.arms.rule.Outcome;
import net.lordedex.arms.rule.Zone;

import org.jetbrains.annotations.Nullable;

public final class ArmsHitEvent extends Event {

  private final LivingEntity target;
  private final DamageSource source;
  private final Zone zone;
  private final DamageKind kind;
  private final Outcome outcome;
  /**
   * Set to SHIELD when the landed event reports blocked damage, otherwise derived from the
   * resolution's armour class.
   */
  private final Material material;
  /**
   * Null when no worn piece covered the struck zone.
   */
  private final EquipmentSlot slot;
  /**
   * Taken from LivingDamageEvent.Post's new damage, so it is after the armour reduction, not the
   * pre-cover amount.
   */
  private final float dealt;

  public ArmsHitEvent(LivingEntity target, DamageSource source, Zone zone, DamageKind kind,
      Outcome outcome, Material material, @Nullable EquipmentSlot slot, float dealt) {
    this.target = target;
    this.source = source;
    this.zone = zone;
    this.kind = kind;
    this.outcome = outcome;
    this.material = material;
    this.slot = slot;
    this.dealt = dealt;
  }

  public LivingEntity getTarget() {
    return target;
  }

  public DamageSource getSource() {
    return source;
  }

  public Zone getZone() {
    return zone;
  }

  public DamageKind getKind() {
    return kind;
  }

  public Outcome getOutcome() {
    return outcome;
  }

  public Material getMaterial() {
    return material;
  }

  /** The worn piece interposed, or {@code null} when the strike met bare body. */
  public @Nullable EquipmentSlot getSlot() {
    return slot;
  }

  /** The damage that finally landed. */
  public float getDealt() {
    return dealt;
  }
}
