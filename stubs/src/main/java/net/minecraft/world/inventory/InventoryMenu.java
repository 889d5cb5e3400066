// Stand-in for Minecraft's InventoryMenu: the player's own inventory as a menu, every slot of it.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class InventoryMenu extends AbstractContainerMenu {
  public InventoryMenu(Inventory inventory, boolean active, net.minecraft.world.entity.player.Player owner) {
    for (int i = 0; i < inventory.getContainerSize(); i++) addSlot(new Slot(inventory, i, 0, 0));
  }
}
