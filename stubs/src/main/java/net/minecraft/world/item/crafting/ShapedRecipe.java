// Stand-in for Minecraft's ShapedRecipe (net.minecraft.world.item.crafting): only the members the Polis mods call.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

public class ShapedRecipe implements CraftingRecipe {
  public final ShapedRecipePattern pattern = null;
  public ShapedRecipe(String g, CraftingBookCategory c, ShapedRecipePattern p, net.minecraft.world.item.ItemStack r, boolean n) {}
  public String getGroup() { throw new UnsupportedOperationException(); }
  public CraftingBookCategory category() { throw new UnsupportedOperationException(); }
  public boolean showNotification() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.item.ItemStack getResultItem(net.minecraft.core.HolderLookup.Provider r) { throw new UnsupportedOperationException(); }
  public boolean matches(CraftingInput i, net.minecraft.world.level.Level l) { throw new UnsupportedOperationException(); }
  public net.minecraft.world.item.ItemStack assemble(CraftingInput i, net.minecraft.core.HolderLookup.Provider r) { throw new UnsupportedOperationException(); }
  public boolean canCraftInDimensions(int w, int h) { throw new UnsupportedOperationException(); }
  public RecipeSerializer<?> getSerializer() { throw new UnsupportedOperationException(); }
  public static class Serializer implements RecipeSerializer<ShapedRecipe> {
    public static final com.mojang.serialization.MapCodec<ShapedRecipe> CODEC = null;
    public static final net.minecraft.network.codec.StreamCodec<net.minecraft.network.RegistryFriendlyByteBuf, ShapedRecipe> STREAM_CODEC = null;
    public com.mojang.serialization.MapCodec<ShapedRecipe> codec() { throw new UnsupportedOperationException(); }
    public net.minecraft.network.codec.StreamCodec<net.minecraft.network.RegistryFriendlyByteBuf, ShapedRecipe> streamCodec() { throw new UnsupportedOperationException(); }
  }
}
