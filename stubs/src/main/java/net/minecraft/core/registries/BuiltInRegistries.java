// Stand-in for Minecraft's BuiltInRegistries: the game's registries, each made on first use.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class BuiltInRegistries {
  private static final Map<ResourceKey<?>, MappedRegistry<?>> REGISTRIES = new HashMap<>();

  public static final MappedRegistry<net.minecraft.world.item.Item> ITEM = registry(Registries.ITEM);
  public static final MappedRegistry<net.minecraft.world.entity.ai.attributes.Attribute> ATTRIBUTE = registry(Registries.ATTRIBUTE);
  public static final MappedRegistry<net.minecraft.world.entity.EntityType<?>> ENTITY_TYPE = registry(Registries.ENTITY_TYPE);
  public static final MappedRegistry<net.minecraft.world.level.block.Block> BLOCK = registry(Registries.BLOCK);
  public static final MappedRegistry<net.minecraft.world.level.material.Fluid> FLUID = registry(Registries.FLUID);

  /** The keys of every registry made so far. */
  @SuppressWarnings("unchecked")
  public static synchronized java.util.List<ResourceKey<? extends Registry<?>>> keys() {
    var keys = new java.util.ArrayList<ResourceKey<? extends Registry<?>>>();
    for (var key : REGISTRIES.keySet()) keys.add((ResourceKey<? extends Registry<?>>) key);
    return keys;
  }

  /** The registry that key names. */
  @SuppressWarnings("unchecked")
  public static synchronized <T> MappedRegistry<T> registry(ResourceKey<? extends Registry<T>> key) {
    // Any key gets a new, empty registry on first use here, whereas Minecraft makes its registries
    // once at bootstrap and then freezes them.
    return (MappedRegistry<T>) REGISTRIES.computeIfAbsent(key, k -> new MappedRegistry<>(key));
  }
}
