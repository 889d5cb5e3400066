// Stand-in for Minecraft's Recipe (net.minecraft.world.item.crafting): only the members the Polis mods call.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

public interface Recipe<T> {
  boolean matches(T input, net.minecraft.world.level.Level l);
  net.minecraft.world.item.ItemStack assemble(T input, net.minecraft.core.HolderLookup.Provider r);
  boolean canCraftInDimensions(int w, int h);
  net.minecraft.world.item.ItemStack getResultItem(net.minecraft.core.HolderLookup.Provider r);
  RecipeSerializer<?> getSerializer();
  default net.minecraft.core.NonNullList<net.minecraft.world.item.ItemStack> getRemainingItems(T input) { throw new UnsupportedOperationException(); }
  default String getGroup() { throw new UnsupportedOperationException(); }
  default boolean showNotification() { throw new UnsupportedOperationException(); }
}
