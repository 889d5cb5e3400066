// Stand-in for Minecraft's Block: a kind of block; the item that places it, when one is registered.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class Block extends net.minecraft.world.level.block.state.BlockBehaviour implements net.minecraft.world.level.ItemLike {
  public Block(Properties p) {
    super(p);
  }

  public Item asItem() {
    for (Item item : BuiltInRegistries.ITEM) {
      if (item instanceof BlockItem placer && placer.getBlock() == this) return item;
    }
    return Items.AIR;
  }
}
