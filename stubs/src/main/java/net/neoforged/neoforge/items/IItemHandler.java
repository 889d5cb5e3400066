// Stand-in for NeoForge's IItemHandler: a row of item slots, read slot by slot (Curios' stacks are one).
package net.neoforged.neoforge.items;

public interface IItemHandler {
  int getSlots();

  net.minecraft.world.item.ItemStack getStackInSlot(int slot);
}
