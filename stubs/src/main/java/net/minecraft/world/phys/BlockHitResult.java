// Stand-in for Minecraft's BlockHitResult: a block that was aimed at or used, and where.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
  private final Vec3 location;
  private final BlockPos blockPos;

  public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
    this.location = location;
    this.blockPos = blockPos;
  }

  @Override
  public Vec3 getLocation() {
    return location;
  }

  public BlockPos getBlockPos() {
    return blockPos;
  }
}
