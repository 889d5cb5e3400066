// Stand-in for Minecraft's DamageSources: makes the damage sources of the registered damage types.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSources {
  public DamageSource source(ResourceKey<DamageType> type, Entity direct, Entity causing) {
    // Reads one global registry, not the level's registry access as Minecraft's DamageSources
    // does.
    var holder = BuiltInRegistries.registry(Registries.DAMAGE_TYPE).getHolder(type.location()).orElseThrow();
    return new DamageSource(holder, direct, causing);
  }

  public DamageSource playerAttack(net.minecraft.world.entity.player.Player p) {
    return source(DamageTypes.PLAYER_ATTACK, p, p);
  }

  public DamageSource mobAttack(net.minecraft.world.entity.LivingEntity mob) {
    return source(DamageTypes.MOB_ATTACK, mob, mob);
  }

  public DamageSource arrow(Entity arrow, Entity owner) {
    return source(DamageTypes.ARROW, arrow, owner);
  }
}
