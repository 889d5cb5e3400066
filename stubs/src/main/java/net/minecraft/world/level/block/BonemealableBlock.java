// Stand-in for Minecraft's BonemealableBlock: a block that bonemeal makes grow.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public interface BonemealableBlock {
  boolean isValidBonemealTarget(LevelReader l, BlockPos p, BlockState s);

  void performBonemeal(ServerLevel l, RandomSource r, BlockPos p, BlockState s);
}
