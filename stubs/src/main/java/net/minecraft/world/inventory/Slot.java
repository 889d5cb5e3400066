// Stand-in for Minecraft's Slot (net.minecraft.world.inventory): only the members the Polis mods call.
package net.minecraft.world.inventory;

import java.util.*;
import java.util.function.*;

public class Slot {
  public final net.minecraft.world.Container container = null;
  public net.minecraft.world.item.ItemStack getItem() { throw new UnsupportedOperationException(); }
  public boolean allowModification(net.minecraft.world.entity.player.Player p) { throw new UnsupportedOperationException(); }
  public void setChanged() { throw new UnsupportedOperationException(); }
}
