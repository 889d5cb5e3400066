// Stand-in for Minecraft's SimpleCraftingRecipeSerializer (net.minecraft.world.item.crafting): only the members the Polis mods call.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

public class SimpleCraftingRecipeSerializer<T extends CraftingRecipe> implements RecipeSerializer<T> {
  public SimpleCraftingRecipeSerializer(Factory<T> f) {}
  public com.mojang.serialization.MapCodec<T> codec() { throw new UnsupportedOperationException(); }
  public net.minecraft.network.codec.StreamCodec<net.minecraft.network.RegistryFriendlyByteBuf, T> streamCodec() { throw new UnsupportedOperationException(); }
  @FunctionalInterface public interface Factory<T extends CraftingRecipe> { T create(CraftingBookCategory c); }
}
