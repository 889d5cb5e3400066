// Stand-in for Minecraft's BlockState: a block with the values of its properties, and what it is to the world.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
  private final Block block;
  private final Map<Property<?>, Comparable<?>> values;

  public BlockState(Block block) {
    this(block, Map.of());
  }

  private BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
    this.block = block;
    this.values = values;
  }

  public Block getBlock() {
    return block;
  }

  public boolean is(Block b) {
    return block == b;
  }

  public boolean is(TagKey<Block> tag) {
    var holder = BuiltInRegistries.BLOCK.wrapAsHolder(block);
    return holder != null && holder.is(tag);
  }

  /**
   * Only Blocks.AIR counts as air in this stub, unlike Minecraft, where cave air and void air are
   * air too.
   */
  public boolean isAir() {
    return block == Blocks.AIR;
  }

  @SuppressWarnings("unchecked")
  public <T extends Comparable<T>> T getValue(Property<T> p) {
    T value = (T) values.get(p);
    if (value == null) throw new IllegalArgumentException("No property " + p.getName() + " on " + block);
    return value;
  }

  /**
   * Adds any property and value without a check, unlike Minecraft, which throws when the block's
   * state has no such property.
   */
  public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V v) {
    var changed = new HashMap<>(values);
    changed.put(p, v);
    return new BlockState(block, Map.copyOf(changed));
  }

  /** Whether things stop at it. */
  public boolean blocksMotion() {
    return block.properties.hasCollision;
  }

  /** A full block of solid matter. */
  public boolean isRedstoneConductor(BlockGetter l, BlockPos p) {
    return blocksMotion() && getLightBlock(l, p) > 0;
  }

  /** How much light it stops: all of it where its occlusion shape fills it, none otherwise. */
  public int getLightBlock(BlockGetter l, BlockPos p) {
    // Gives only 0 or 15 in this stub, unlike Minecraft, which gives 1 to a block that is not a
    // solid render and does not let skylight down.
    return block.getOcclusionShape(this, l, p).isEmpty() ? 0 : 15;
  }

  public int getLightEmission() {
    return block.properties.lightEmission.applyAsInt(this);
  }

  public FluidState getFluidState() {
    return (block instanceof LiquidBlock liquid ? liquid.fluid() : Fluids.EMPTY).defaultFluidState();
  }

  public void randomTick(ServerLevel l, BlockPos p, RandomSource r) {
    block.randomTick(this, l, p, r);
  }

  public InteractionResult useWithoutItem(Level l, Player pl, BlockHitResult h) {
    return block.useWithoutItem(this, l, h.getBlockPos(), pl, h);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof BlockState s && s.block == block && s.values.equals(values);
  }

  @Override
  public int hashCode() {
    return block.hashCode() * 31 + values.hashCode();
  }
}
