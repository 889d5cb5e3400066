// Stand-in for Minecraft's Heightmap: the kinds of topmost block a column is measured to.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
  public enum Types {
    /** The topmost block that is not air. */
    WORLD_SURFACE(state -> !state.isAir()),
    /** The topmost block that stops movement or holds a fluid. */
    MOTION_BLOCKING(state -> state.blocksMotion() || !state.getFluidState().isEmpty());

    private final Predicate<BlockState> counts;

    Types(Predicate<BlockState> counts) {
      this.counts = counts;
    }

    public Predicate<BlockState> isOpaque() {
      return counts;
    }
  }
}
