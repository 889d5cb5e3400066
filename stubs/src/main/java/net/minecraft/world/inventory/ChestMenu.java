// Stand-in for Minecraft's ChestMenu: a chest's rows of slots, then the player's 36 carried slots.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {
  /** Slots in a row of a chest, and the carried slots of a player's inventory. */
  private static final int ROW = 9, CARRIED = 36;

  private ChestMenu(Inventory inventory, Container container, int rows) {
    for (int i = 0; i < rows * ROW; i++) addSlot(new Slot(container, i));
    // Minecraft puts hotbar slots 0–8 last; here they come first.
    for (int i = 0; i < CARRIED; i++) addSlot(new Slot(inventory, i));
  }

  public static ChestMenu threeRows(int id, Inventory inventory, Container container) {
    return new ChestMenu(inventory, container, 3);
  }
}
