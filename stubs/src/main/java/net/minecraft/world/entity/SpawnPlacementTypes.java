// Stand-in for Minecraft's SpawnPlacementTypes: anywhere, on the ground, or in water.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.LevelReader;

public interface SpawnPlacementTypes {
  SpawnPlacementType NO_RESTRICTIONS = (l, p, t) -> true;

  /** On a solid block, with room for the body in open, dry blocks. */
  SpawnPlacementType ON_GROUND = (l, p, t) -> l.getBlockState(p.below()).isRedstoneConductor(l, p.below())
      && open(l, p) && open(l, p.above());

  /** In water, under a block that is not solid. */
  SpawnPlacementType IN_WATER = (l, p, t) -> l.getFluidState(p).is(FluidTags.WATER)
      && !l.getBlockState(p.above()).isRedstoneConductor(l, p.above());

  /**
   * Minecraft also rejects signal sources, blocks tagged against spawning, and blocks dangerous to
   * the mob.
   */
  private static boolean open(LevelReader l, BlockPos p) {
    return !l.getBlockState(p).blocksMotion() && l.getFluidState(p).isEmpty();
  }
}
