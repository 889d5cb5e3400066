// Stand-in for Minecraft's Tiers (net.minecraft.world.item): only the members the Polis mods call.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public enum Tiers implements Tier {
  IRON;
  /**
   * Each method throws here; in Minecraft, IRON returns its real values.
   */
  public int getUses() { throw new UnsupportedOperationException(); }
  public float getSpeed() { throw new UnsupportedOperationException(); }
  public float getAttackDamageBonus() { throw new UnsupportedOperationException(); }
  public net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> getIncorrectBlocksForDrops() { throw new UnsupportedOperationException(); }
  public int getEnchantmentValue() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.item.crafting.Ingredient getRepairIngredient() { throw new UnsupportedOperationException(); }
}
