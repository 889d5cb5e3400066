// Stand-in for Minecraft's RepairItemRecipe (net.minecraft.world.item.crafting): only the members the Polis mods call.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

public class RepairItemRecipe extends CustomRecipe {
  public RepairItemRecipe(CraftingBookCategory c) { super(c); }
  public boolean matches(CraftingInput i, net.minecraft.world.level.Level l) { throw new UnsupportedOperationException(); }
  public net.minecraft.world.item.ItemStack assemble(CraftingInput i, net.minecraft.core.HolderLookup.Provider r) { throw new UnsupportedOperationException(); }
  public boolean canCraftInDimensions(int w, int h) { throw new UnsupportedOperationException(); }
  public RecipeSerializer<?> getSerializer() { throw new UnsupportedOperationException(); }
}
