// Stand-in for Minecraft's Biomes: the one biome of the stand-in's overworld, plains, whose night brings zombies.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class Biomes {
  public static final Holder<Biome> PLAINS = BuiltInRegistries.registry(Registries.BIOME).register(ResourceLocation.withDefaultNamespace("plains"),
      new Biome(new MobSpawnSettings.Builder().addSpawn(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.ZOMBIE, 95, 4, 4)).build()));
}
