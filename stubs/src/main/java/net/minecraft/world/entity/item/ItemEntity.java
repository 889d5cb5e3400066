// Stand-in for Minecraft's ItemEntity: a stack lying in the world.
package net.minecraft.world.entity.item;

import java.util.*;
import java.util.function.*;

public class ItemEntity extends net.minecraft.world.entity.Entity {
  private final net.minecraft.world.item.ItemStack stack;

  public ItemEntity(net.minecraft.world.level.Level l, double x, double y, double z, net.minecraft.world.item.ItemStack s) {
    super(net.minecraft.world.entity.EntityType.ITEM, l);
    setPos(x, y, z);
    stack = s;
  }

  public net.minecraft.world.item.ItemStack getItem() {
    return stack;
  }

  public void setUnlimitedLifetime() { throw new UnsupportedOperationException(); }
  public void setDefaultPickUpDelay() { throw new UnsupportedOperationException(); }
}
