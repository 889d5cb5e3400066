// Stand-in for Minecraft's RecipeInput: the stacks a recipe is matched against.
package net.minecraft.world.item.crafting;

public interface RecipeInput {
  net.minecraft.world.item.ItemStack getItem(int i);

  int size();
}
