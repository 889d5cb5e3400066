// Stand-in for NeoForge's BonemealEvent: bonemeal about to be used on a block; cancelling stops it, and says whether the bonemeal is spent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BonemealEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
  private final Level level;
  private final BlockPos pos;
  private final BlockState state;
  private boolean successful;

  public BonemealEvent(Level level, BlockPos pos, BlockState state) {
    this.level = level;
    this.pos = pos;
    this.state = state;
  }

  public Level getLevel() {
    return level;
  }

  public BlockPos getPos() {
    return pos;
  }

  public BlockState getState() {
    return state;
  }

  public void setSuccessful(boolean b) {
    successful = b;
  }

  public boolean isSuccessful() {
    return successful;
  }
}
