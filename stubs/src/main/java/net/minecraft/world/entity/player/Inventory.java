// Stand-in for Minecraft's Inventory (net.minecraft.world.entity.player): only the members the Polis mods call.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.*;

public class Inventory implements net.minecraft.world.Container {
  public int getContainerSize() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.item.ItemStack getItem(int i) { throw new UnsupportedOperationException(); }
  public void setItem(int i, net.minecraft.world.item.ItemStack s) { throw new UnsupportedOperationException(); }
}
