// Stand-in for Minecraft's TransientCraftingContainer: a crafting grid of width by height places.
package net.minecraft.world.inventory;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;

public class TransientCraftingContainer implements CraftingContainer {
  private final int width;
  private final int height;
  private final ItemStack[] items;

  public TransientCraftingContainer(int width, int height) {
    this.width = width;
    this.height = height;
    this.items = new ItemStack[width * height];
    Arrays.fill(items, ItemStack.EMPTY);
  }

  public int getContainerSize() {
    return items.length;
  }

  public ItemStack getItem(int i) {
    return items[i];
  }

  /**
   * Unlike Minecraft's grid, setting a place here tells no menu of the change (slotsChanged).
   */
  public void setItem(int i, ItemStack s) {
    items[i] = s;
  }

  public CraftingInput asCraftInput() {
    return CraftingInput.of(width, height, Arrays.asList(items));
  }
}
