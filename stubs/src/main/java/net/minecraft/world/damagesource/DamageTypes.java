// Stand-in for Minecraft's DamageTypes: the vanilla damage types the mods and their data name, registered by id.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
  ResourceKey<DamageType> PLAYER_ATTACK = register("player_attack", "player");
  ResourceKey<DamageType> MOB_ATTACK = register("mob_attack", "mob");
  ResourceKey<DamageType> MOB_ATTACK_NO_AGGRO = register("mob_attack_no_aggro", "mob");
  ResourceKey<DamageType> ARROW = register("arrow", "arrow");
  ResourceKey<DamageType> TRIDENT = register("trident", "trident");
  ResourceKey<DamageType> STING = register("sting", "sting");
  ResourceKey<DamageType> FALLING_STALACTITE = register("falling_stalactite", "fallingStalactite");
  ResourceKey<DamageType> MACE_SMASH = register("mace_smash", "mace_smash");
  ResourceKey<DamageType> FALLING_ANVIL = register("falling_anvil", "anvil");
  ResourceKey<DamageType> FALLING_BLOCK = register("falling_block", "fallingBlock");
  ResourceKey<DamageType> MAGIC = register("magic", "magic");
  ResourceKey<DamageType> STARVE = register("starve", "starve");
  ResourceKey<DamageType> DROWN = register("drown", "drown");
  ResourceKey<DamageType> FALL = register("fall", "fall");
  ResourceKey<DamageType> OUT_OF_WORLD = register("out_of_world", "outOfWorld");

  /**
   * Registers each type when the interface first loads, with only its message id; in Minecraft
   * these keys are plain and the types come from data, with scaling, exhaustion and effects too.
   */
  private static ResourceKey<DamageType> register(String id, String msgId) {
    var location = ResourceLocation.withDefaultNamespace(id);
    BuiltInRegistries.registry(Registries.DAMAGE_TYPE).register(location, new DamageType(msgId));
    return ResourceKey.create(Registries.DAMAGE_TYPE, location);
  }
}
