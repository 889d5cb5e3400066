// Stand-in for Minecraft's CustomRecipe (net.minecraft.world.item.crafting): only the members the Polis mods call.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

public abstract class CustomRecipe implements CraftingRecipe {
  public CustomRecipe(CraftingBookCategory c) {}
  public net.minecraft.world.item.ItemStack getResultItem(net.minecraft.core.HolderLookup.Provider r) { throw new UnsupportedOperationException(); }
  public CraftingBookCategory category() { throw new UnsupportedOperationException(); }
}
