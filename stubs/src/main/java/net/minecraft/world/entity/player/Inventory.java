// Stand-in for Minecraft's Inventory: a player's 36 carried slots, the four worn and the off hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Inventory implements net.minecraft.world.Container {
  /** Where the worn pieces begin (feet, legs, chest, head) and the off hand's slot. */
  static final int ARMOUR = 36, OFFHAND = 40;

  private final ItemStack[] items = new ItemStack[41];
  public int selected;

  public Inventory(Player player) {
    Arrays.fill(items, ItemStack.EMPTY);
  }

  int slotOf(EquipmentSlot s) {
    return switch (s) {
      case MAINHAND -> selected;
      case FEET -> ARMOUR;
      case LEGS -> ARMOUR + 1;
      case CHEST -> ARMOUR + 2;
      case HEAD -> ARMOUR + 3;
    };
  }

  public int getContainerSize() {
    return items.length;
  }

  public ItemStack getItem(int i) {
    return items[i];
  }

  public void setItem(int i, ItemStack s) {
    items[i] = s;
  }

  /** Moves the stack into the first empty carried slot, leaving it empty; false when none is free. */
  public boolean add(ItemStack s) {
    // Unlike Minecraft, which first tops up matching stacks, this only ever fills an empty slot.
    for (int i = 0; i < ARMOUR; i++) {
      if (items[i].isEmpty()) {
        items[i] = s.copy();
        s.setCount(0);
        return true;
      }
    }
    return false;
  }
}
