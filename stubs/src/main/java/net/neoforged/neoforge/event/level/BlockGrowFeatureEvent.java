// Stand-in for NeoForge's BlockGrowFeatureEvent: a sapling or the like about to grow into its feature; cancelling stops it.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class BlockGrowFeatureEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
  private final LevelAccessor level;
  private final BlockPos pos;

  public BlockGrowFeatureEvent(LevelAccessor level, BlockPos pos) {
    this.level = level;
    this.pos = pos;
  }

  public LevelAccessor getLevel() {
    return level;
  }

  public BlockPos getPos() {
    return pos;
  }
}
