// Stand-in for Minecraft's Tier (net.minecraft.world.item): only the members the Polis mods call.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public interface Tier {
  int getUses(); float getSpeed(); float getAttackDamageBonus();
  net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> getIncorrectBlocksForDrops();
  int getEnchantmentValue(); net.minecraft.world.item.crafting.Ingredient getRepairIngredient();
}
