// Stand-in for Minecraft's SaplingBlock: grows into a tree in enough light or with bonemeal, unless BlockGrowFeatureEvent is cancelled.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockGrowFeatureEvent;

public class SaplingBlock extends Block implements BonemealableBlock {
  /** The light a sapling needs to grow. */
  private static final int LIGHT = 9;

  /** How tall the trunk it grows into is. */
  private static final int TRUNK = 4;

  private final Block log;

  public SaplingBlock(Block log, Properties p) {
    super(p);
    this.log = log;
  }

  @Override
  protected void randomTick(BlockState s, ServerLevel l, BlockPos p, RandomSource r) {
    // This grows the tree on every lit random tick; Minecraft's sapling needs a one-in-seven
    // chance and two stages.
    if (l.getRawBrightness(p, 0) >= LIGHT) advanceTree(l, p, s, r);
  }

  /** The tree, a trunk of logs where the sapling stood. */
  public void advanceTree(ServerLevel l, BlockPos p, BlockState s, RandomSource r) {
    if (NeoForge.EVENT_BUS.post(new BlockGrowFeatureEvent(l, p)).isCanceled()) return;
    for (int y = 0; y < TRUNK; y++) l.setBlock(p.offset(0, y, 0), log.defaultBlockState(), 3);
  }

  public boolean isValidBonemealTarget(LevelReader l, BlockPos p, BlockState s) {
    return true;
  }

  public void performBonemeal(ServerLevel l, RandomSource r, BlockPos p, BlockState s) {
    advanceTree(l, p, s, r);
  }
}
