// Stand-in for Minecraft's InventoryMenu: a player's own inventory as a menu, one slot a place.
package net.minecraft.world.inventory;

public class InventoryMenu extends AbstractContainerMenu {
  public InventoryMenu(net.minecraft.world.entity.player.Inventory inventory) {
    // Minecraft's starts with crafting slots; here slot i is inventory index i.
    for (int i = 0; i < inventory.getContainerSize(); i++) addSlot(new Slot(inventory, i));
  }
}
