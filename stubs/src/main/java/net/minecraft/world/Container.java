// Stand-in for Minecraft's Container: numbered slots of stacks.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
  int getContainerSize();

  ItemStack getItem(int i);

  void setItem(int i, ItemStack s);
}
