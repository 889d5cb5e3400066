// Stand-in for Minecraft's RecipeManager: the recipes the game and the loaded mods ship, in load order, and taking a crafting grid's result.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class RecipeManager {
  private final List<Recipe<?>> recipes;

  public RecipeManager(List<Recipe<?>> recipes) {
    this.recipes = List.copyOf(recipes);
  }

  /** The first crafting recipe that fits the grid and matches what is in it. */
  public Optional<CraftingRecipe> getRecipeFor(CraftingInput input, Level level) {
    for (Recipe<?> recipe : recipes) {
      if (recipe instanceof CraftingRecipe crafting && crafting.canCraftInDimensions(input.width(), input.height())
          && crafting.matches(input, level)) return Optional.of(crafting);
    }
    return Optional.empty();
  }

  /**
   * The player takes the grid's result: the matching recipe assembles it, the game bus is told
   * (ItemCraftedEvent) while the grid still holds what made it, then every filled place gives up one
   * and what the recipe leaves behind takes its place. EMPTY, with the grid untouched, when nothing matches.
   */
  public ItemStack craft(Player player, CraftingContainer grid) {
    CraftingInput input = grid.asCraftInput();
    Optional<CraftingRecipe> recipe = getRecipeFor(input, player.level());
    if (recipe.isEmpty()) return ItemStack.EMPTY;
    ItemStack made = recipe.get().assemble(input, player.level().registryAccess());
    NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, made, grid));
    var remaining = recipe.get().getRemainingItems(input);
    for (int i = 0; i < grid.getContainerSize(); i++) {
      ItemStack left = grid.getItem(i);
      if (!left.isEmpty()) left.shrink(1);
      // Puts the remainder in place of what is left there, while Minecraft stacks it onto that or
      // hands it to the player.
      if (!remaining.get(i).isEmpty()) grid.setItem(i, remaining.get(i));
      else if (left.isEmpty()) grid.setItem(i, ItemStack.EMPTY);
    }
    return made;
  }
}
