// Stand-in for Minecraft's SpawnerBlock: the monster cage, which carries a spawner block entity.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SpawnerBlock extends Block implements EntityBlock {
  public SpawnerBlock(Properties p) {
    super(p);
  }

  public BlockEntity newBlockEntity(BlockPos p, BlockState s) {
    return new SpawnerBlockEntity(p, s);
  }
}
