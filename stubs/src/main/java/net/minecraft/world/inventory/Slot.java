// Stand-in for Minecraft's Slot: one slot of a container, as a menu shows it.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
  public final net.minecraft.world.Container container;
  private final int slot;

  public Slot(net.minecraft.world.Container container, int slot, int x, int y) {
    this.container = container;
    this.slot = slot;
  }

  public ItemStack getItem() {
    return container.getItem(slot);
  }

  public void set(ItemStack s) {
    container.setItem(slot, s);
  }

  public boolean allowModification(net.minecraft.world.entity.player.Player p) { throw new UnsupportedOperationException(); }
  public void setChanged() { throw new UnsupportedOperationException(); }
}
