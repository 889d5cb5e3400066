// Stand-in for Minecraft's DataComponents: the game's own data components an item stack carries.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.ResourceLocation;

public class DataComponents {
  public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage",
      DataComponentType.<Integer>builder().persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT));
  public static final DataComponentType<Integer> DAMAGE = register("damage",
      DataComponentType.<Integer>builder().persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT));
  /**
   * No codec is set here, so custom data is neither saved nor sent, unlike Minecraft, which saves
   * it.
   */
  public static final DataComponentType<net.minecraft.world.item.component.CustomData> CUSTOM_DATA = register("custom_data",
      DataComponentType.builder());

  private static <T> DataComponentType<T> register(String name, DataComponentType.Builder<T> builder) {
    DataComponentType<T> type = builder.build();
    BuiltInRegistries.registry(Registries.DATA_COMPONENT_TYPE).register(ResourceLocation.withDefaultNamespace(name), type);
    return type;
  }
}
