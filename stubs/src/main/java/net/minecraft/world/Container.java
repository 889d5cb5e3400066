// Stand-in for Minecraft's Container: numbered slots holding stacks.
package net.minecraft.world;

public interface Container {
  int getContainerSize();

  net.minecraft.world.item.ItemStack getItem(int i);

  void setItem(int i, net.minecraft.world.item.ItemStack s);
}
