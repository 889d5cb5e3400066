// Stand-in for Minecraft's CustomRecipe: a crafting recipe whose matching and result are code, with no fixed result.
package net.minecraft.world.item.crafting;

public abstract class CustomRecipe implements CraftingRecipe {
  private final CraftingBookCategory category;

  public CustomRecipe(CraftingBookCategory c) {
    this.category = c;
  }

  public net.minecraft.world.item.ItemStack getResultItem(net.minecraft.core.HolderLookup.Provider r) {
    return net.minecraft.world.item.ItemStack.EMPTY;
  }

  public CraftingBookCategory category() {
    return category;
  }
}
