// Stand-in for Minecraft's SimpleCraftingRecipeSerializer: a code recipe read from its data file by its category alone.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class SimpleCraftingRecipeSerializer<T extends CraftingRecipe> implements RecipeSerializer<T> {
  private final MapCodec<T> codec;

  public SimpleCraftingRecipeSerializer(Factory<T> f) {
    this.codec = RecordCodecBuilder.mapCodec(i -> i.group(
        CraftingBookCategory.CODEC.optionalFieldOf("category", CraftingBookCategory.MISC).forGetter(CraftingRecipe::category)
    ).apply(i, f::create));
  }

  public MapCodec<T> codec() {
    return codec;
  }

  /**
   * Throws in this stub, unlike Minecraft, whose serializer sends the recipe's category over the
   * network.
   */
  public net.minecraft.network.codec.StreamCodec<net.minecraft.network.RegistryFriendlyByteBuf, T> streamCodec() { throw new UnsupportedOperationException(); }

  @FunctionalInterface public interface Factory<T extends CraftingRecipe> { T create(CraftingBookCategory c); }
}
