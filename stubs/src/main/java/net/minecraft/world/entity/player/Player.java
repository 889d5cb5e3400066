// Stand-in for Minecraft's Player (net.minecraft.world.entity.player): only the members the Polis mods call.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.network.chat.Component;

public abstract class Player extends net.minecraft.world.entity.LivingEntity {
  public InventoryMenu inventoryMenu;
  public com.mojang.authlib.GameProfile getGameProfile() { throw new UnsupportedOperationException(); }
  public Inventory getInventory() { throw new UnsupportedOperationException(); }
  public void displayClientMessage(Component c, boolean actionBar) { throw new UnsupportedOperationException(); }
  public double entityInteractionRange() { throw new UnsupportedOperationException(); }
  public void causeFoodExhaustion(float f) { throw new UnsupportedOperationException(); }
  public void resetAttackStrengthTicker() { throw new UnsupportedOperationException(); }
  public boolean isCreative() { throw new UnsupportedOperationException(); }
  public void disableShield() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.item.ItemCooldowns getCooldowns() { throw new UnsupportedOperationException(); }
  public enum BedSleepingProblem { NOT_POSSIBLE_NOW }
}
