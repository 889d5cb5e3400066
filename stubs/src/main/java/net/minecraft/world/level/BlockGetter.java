// Stand-in for Minecraft's BlockGetter: what can be read of the blocks at places.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter {
  BlockState getBlockState(BlockPos p);

  default FluidState getFluidState(BlockPos p) {
    return getBlockState(p).getFluidState();
  }
}
