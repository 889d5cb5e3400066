// Stand-in for Minecraft's CropBlock: a crop that ages a stage at a time in enough light, asking CropGrowEvent.Pre first.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.block.CropGrowEvent;

public class CropBlock extends Block implements BonemealableBlock {
  public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 7);

  /** The light a crop needs to grow. */
  private static final int LIGHT = 9;

  public CropBlock(Properties p) {
    super(p);
    registerDefaultState(defaultBlockState().setValue(AGE, 0));
  }

  public int getAge(BlockState s) {
    return s.getValue(AGE);
  }

  /** A growth step in enough light, unless the event says no. */
  @Override
  protected void randomTick(BlockState s, ServerLevel l, BlockPos p, RandomSource r) {
    // This grows on every lit random tick; Minecraft's crop grows only by chance, set by farmland
    // and neighbours.
    if (getAge(s) >= AGE.max() || l.getRawBrightness(p, 0) < LIGHT) return;
    var pre = NeoForge.EVENT_BUS.post(new CropGrowEvent.Pre(l, p, s));
    if (pre.getResult() != CropGrowEvent.Pre.Result.DO_NOT_GROW) l.setBlock(p, s.setValue(AGE, getAge(s) + 1), 2);
  }

  public boolean isValidBonemealTarget(LevelReader l, BlockPos p, BlockState s) {
    return getAge(s) < AGE.max();
  }

  /** Two to five stages at once. */
  public void performBonemeal(ServerLevel l, RandomSource r, BlockPos p, BlockState s) {
    l.setBlock(p, s.setValue(AGE, Math.min(AGE.max(), getAge(s) + 2 + r.nextInt(4))), 2);
  }
}
