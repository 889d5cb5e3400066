// Stand-in for NeoForge's CropGrowEvent: a crop about to grow a step; listeners may stop it or force it.
package net.neoforged.neoforge.event.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public abstract class CropGrowEvent extends net.neoforged.bus.api.Event {
  private final LevelAccessor level;
  private final BlockPos pos;
  private final BlockState state;

  protected CropGrowEvent(LevelAccessor level, BlockPos pos, BlockState state) {
    this.level = level;
    this.pos = pos;
    this.state = state;
  }

  public LevelAccessor getLevel() {
    return level;
  }

  public BlockPos getPos() {
    return pos;
  }

  public BlockState getState() {
    return state;
  }

  public static class Pre extends CropGrowEvent {
    public enum Result {
      GROW,
      DEFAULT,
      DO_NOT_GROW
    }

    private Result result = Result.DEFAULT;

    public Pre(LevelAccessor level, BlockPos pos, BlockState state) {
      super(level, pos, state);
    }

    public void setResult(Result r) {
      result = r;
    }

    public Result getResult() {
      return result;
    }
  }
}
