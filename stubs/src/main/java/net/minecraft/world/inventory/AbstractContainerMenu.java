// Stand-in for Minecraft's AbstractContainerMenu: the slots a player works on, and the stack held on the mouse.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
  public final NonNullList<Slot> slots = NonNullList.create();
  private ItemStack carried = ItemStack.EMPTY;

  protected Slot addSlot(Slot slot) {
    slots.add(slot);
    return slot;
  }

  public void setCarried(ItemStack s) {
    carried = s;
  }

  /**
   * A click on a slot with the carried stack: the carried item may take the click over
   * (overrideStackedOnOther); otherwise the carried and the slot's stacks change places.
   */
  public void clicked(int slot, ClickAction action, Player player) {
    Slot at = slots.get(slot);
    if (!carried.isEmpty() && carried.getItem().overrideStackedOnOther(carried, at, action, player)) return;
    // Unlike Minecraft, like stacks never merge and a secondary click never splits; they only
    // swap.
    ItemStack was = at.getItem();
    at.set(carried);
    carried = was;
  }
}
