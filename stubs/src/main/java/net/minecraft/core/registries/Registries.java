// Stand-in for Minecraft's Registries (net.minecraft.core.registries): only the members the Polis mods call.
package net.minecraft.core.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class Registries {
  public static final ResourceKey<Registry<net.minecraft.core.component.DataComponentType<?>>> DATA_COMPONENT_TYPE = null;
  public static final ResourceKey<Registry<net.minecraft.world.item.crafting.RecipeSerializer<?>>> RECIPE_SERIALIZER = null;
  public static final ResourceKey<Registry<net.minecraft.world.level.Level>> DIMENSION = null;
  public static final ResourceKey<Registry<net.minecraft.world.item.Item>> ITEM = null;
  public static final ResourceKey<Registry<net.minecraft.world.damagesource.DamageType>> DAMAGE_TYPE = null;
  public static final ResourceKey<Registry<net.minecraft.world.effect.MobEffect>> MOB_EFFECT = null;
}
