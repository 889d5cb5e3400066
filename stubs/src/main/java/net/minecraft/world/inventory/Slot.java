// Stand-in for Minecraft's Slot: one place of a container, as a menu shows it.
package net.minecraft.world.inventory;

public class Slot {
  public final net.minecraft.world.Container container;
  private final int index;

  public Slot(net.minecraft.world.Container container, int index) {
    this.container = container;
    this.index = index;
  }

  public net.minecraft.world.item.ItemStack getItem() {
    return container.getItem(index);
  }

  public void set(net.minecraft.world.item.ItemStack s) {
    container.setItem(index, s);
  }

  /** A plain slot may be taken from and put into by anyone. */
  public boolean allowModification(net.minecraft.world.entity.player.Player p) {
    return true;
  }

  /** Nothing watches a container in this process: the change is already in it. */
  public void setChanged() {}
}
