// Stand-in for Minecraft's Items: the vanilla items the mods and their data name, registered by id.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
  public static final Item AIR = register("air", new Item(new Item.Properties()));
  public static final Item MACE = register("mace", new Item(new Item.Properties().durability(500)));
  public static final Item TRIDENT = register("trident", new Item(new Item.Properties().durability(250)));

  private static Item register(String name, Item item) {
    BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
    return item;
  }
}
