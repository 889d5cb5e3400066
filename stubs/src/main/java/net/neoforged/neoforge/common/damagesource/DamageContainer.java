// Stand-in for NeoForge's DamageContainer: a blow's damage as it is changed on its way in, with its reductions.
package net.neoforged.neoforge.common.damagesource;

import java.util.*;

public class DamageContainer {
  /**
   * Only ARMOR here; NeoForge's enum has further reduction kinds.
   */
  public enum Reduction { ARMOR }

  private final net.minecraft.world.damagesource.DamageSource source;
  private float newDamage, blockedDamage;
  private final Map<Reduction, List<IReductionFunction>> modifiers = new EnumMap<>(Reduction.class);

  public DamageContainer(net.minecraft.world.damagesource.DamageSource source, float amount) {
    this.source = source;
    this.newDamage = amount;
  }

  public net.minecraft.world.damagesource.DamageSource getSource() {
    return source;
  }

  public float getNewDamage() {
    return newDamage;
  }

  public void setNewDamage(float damage) {
    newDamage = damage;
  }

  public float getBlockedDamage() {
    return blockedDamage;
  }

  /** A shield takes this much of the blow. */
  public void setBlockedDamage(float blocked) {
    blockedDamage = blocked;
    newDamage = Math.max(0, newDamage - blocked);
  }

  public void addModifier(Reduction r, IReductionFunction f) {
    modifiers.computeIfAbsent(r, k -> new ArrayList<>()).add(f);
  }

  /** Takes the reduction off: the game's own amount as each modifier in turn rewrites it. */
  public void reduce(Reduction r, float reduction) {
    for (var f : modifiers.getOrDefault(r, List.of())) reduction = f.modify(this, reduction);
    newDamage = Math.max(0, newDamage - Math.max(0, reduction));
  }
}
