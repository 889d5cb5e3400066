// Stand-in for Minecraft's Block: a kind of block, its default state, and the item that places it.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends net.minecraft.world.level.block.state.BlockBehaviour implements net.minecraft.world.level.ItemLike {
  private BlockState defaultState = new BlockState(this);

  public Block(Properties p) {
    super(p);
  }

  protected final void registerDefaultState(BlockState state) {
    defaultState = state;
  }

  public final BlockState defaultBlockState() {
    return defaultState;
  }

  public Item asItem() {
    for (Item item : BuiltInRegistries.ITEM) {
      if (item instanceof BlockItem placer && placer.getBlock() == this) return item;
    }
    return Items.AIR;
  }
}
