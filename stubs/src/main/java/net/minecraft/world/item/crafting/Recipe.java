// Stand-in for Minecraft's Recipe: what a recipe answers about an input, and what it makes of it.
package net.minecraft.world.item.crafting;

public interface Recipe<T extends RecipeInput> {
  boolean matches(T input, net.minecraft.world.level.Level l);
  net.minecraft.world.item.ItemStack assemble(T input, net.minecraft.core.HolderLookup.Provider r);
  boolean canCraftInDimensions(int w, int h);
  net.minecraft.world.item.ItemStack getResultItem(net.minecraft.core.HolderLookup.Provider r);
  RecipeSerializer<?> getSerializer();

  /** What stays in each place of the input once the result is taken: nothing, unless the recipe says otherwise. */
  default net.minecraft.core.NonNullList<net.minecraft.world.item.ItemStack> getRemainingItems(T input) {
    // Leaves nothing here, while Minecraft's default leaves each item's crafting remainder, such
    // as an empty bucket.
    return net.minecraft.core.NonNullList.withSize(input.size(), net.minecraft.world.item.ItemStack.EMPTY);
  }

  default String getGroup() {
    return "";
  }

  default boolean showNotification() {
    return true;
  }
}
