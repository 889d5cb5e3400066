// Stand-in for Minecraft's CraftingBookCategory: the recipe book tab a crafting recipe sits in, read by its lower-case name.
package net.minecraft.world.item.crafting;

import java.util.Locale;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public enum CraftingBookCategory {
  BUILDING, REDSTONE, EQUIPMENT, MISC;

  public static final Codec<CraftingBookCategory> CODEC = Codec.STRING.comapFlatMap(name -> {
    for (var category : values()) if (category.name().toLowerCase(Locale.ROOT).equals(name)) return DataResult.success(category);
    return DataResult.error(() -> "Unknown crafting book category: " + name);
  }, category -> category.name().toLowerCase(Locale.ROOT));
}
