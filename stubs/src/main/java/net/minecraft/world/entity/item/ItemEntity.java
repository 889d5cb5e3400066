// Stand-in for Minecraft's ItemEntity (net.minecraft.world.entity.item): only the members the Polis mods call.
package net.minecraft.world.entity.item;

import java.util.*;
import java.util.function.*;

public class ItemEntity extends net.minecraft.world.entity.Entity {
  public ItemEntity(net.minecraft.world.level.Level l, double x, double y, double z, net.minecraft.world.item.ItemStack s) {}
  public net.minecraft.world.item.ItemStack getItem() { throw new UnsupportedOperationException(); }
  public void setUnlimitedLifetime() { throw new UnsupportedOperationException(); }
  public void setDefaultPickUpDelay() { throw new UnsupportedOperationException(); }
}
