// Stand-in for Minecraft's TrialSpawnerBlock: the trial chambers' spawner, which carries a trial spawner block entity.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.TrialSpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TrialSpawnerBlock extends Block implements EntityBlock {
  public TrialSpawnerBlock(Properties p) {
    super(p);
  }

  public BlockEntity newBlockEntity(BlockPos p, BlockState s) {
    return new TrialSpawnerBlockEntity(p, s);
  }
}
