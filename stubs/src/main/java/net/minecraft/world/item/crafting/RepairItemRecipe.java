// Stand-in for Minecraft's RepairItemRecipe: two damageable stacks of one item combine into one, their durability added and a twentieth of the maximum on top.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public class RepairItemRecipe extends CustomRecipe {
  /** The share of the maximum the combine gives on top. */
  private static final int BONUS_PERCENT = 5;

  public RepairItemRecipe(CraftingBookCategory c) {
    super(c);
  }

  /** The two stacks, or null unless the input holds exactly two single damageable stacks of one item. */
  private static ItemStack[] pair(CraftingInput input) {
    ItemStack[] found = new ItemStack[2];
    int n = 0;
    for (int i = 0; i < input.size(); i++) {
      ItemStack stack = input.getItem(i);
      if (stack.isEmpty()) continue;
      if (n == 2 || stack.getCount() != 1 || !stack.isDamageableItem()) return null;
      found[n++] = stack;
    }
    return n == 2 && ItemStack.isSameItem(found[0], found[1]) ? found : null;
  }

  public boolean matches(CraftingInput i, net.minecraft.world.level.Level l) {
    return pair(i) != null;
  }

  public ItemStack assemble(CraftingInput i, net.minecraft.core.HolderLookup.Provider r) {
    ItemStack[] pair = pair(i);
    if (pair == null) return ItemStack.EMPTY;
    ItemStack made = new ItemStack(pair[0].getItem());
    int max = made.getMaxDamage();
    int left = (max - pair[0].getDamageValue()) + (max - pair[1].getDamageValue()) + max * BONUS_PERCENT / 100;
    made.setDamageValue(Math.max(0, max - left));
    return made;
  }

  public boolean canCraftInDimensions(int w, int h) {
    return w * h >= 2;
  }

  /**
   * Throws here, unlike Minecraft, which gives the repair_item serializer.
   */
  public RecipeSerializer<?> getSerializer() { throw new UnsupportedOperationException(); }
}
