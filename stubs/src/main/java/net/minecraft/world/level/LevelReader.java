// Stand-in for Minecraft's LevelReader: a world's blocks read for height, light and room, all worked out from the blocks.
package net.minecraft.world.level;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockGetter {
  /** The height just above the topmost block of that kind in the column. */
  int getHeight(Heightmap.Types t, int x, int z);

  /** Nothing above the place stops light. */
  default boolean canSeeSky(BlockPos p) {
    int top = getHeight(Heightmap.Types.WORLD_SURFACE, p.getX(), p.getZ());
    for (int y = p.getY() + 1; y < top; y++) {
      BlockPos above = new BlockPos(p.getX(), y, p.getZ());
      if (getBlockState(above).getLightBlock(this, above) > 0) return false;
    }
    return true;
  }

  /**
   * The light of that layer at the place: the brightest source reached through blocks light passes, less one
   * a block; a source of sky light is an open block that sees the sky, of block light a block that shines.
   */
  default int getBrightness(LightLayer layer, BlockPos p) {
    Map<BlockPos, Integer> steps = new HashMap<>();
    ArrayDeque<BlockPos> open = new ArrayDeque<>();
    steps.put(p, 0);
    open.add(p);
    int best = 0;
    for (BlockPos at = open.poll(); at != null; at = open.poll()) {
      int step = steps.get(at);
      if (best >= 15 - step) break;
      BlockState state = getBlockState(at);
      // Any light-blocking amount stops light here, while Minecraft lets partly opaque blocks such
      // as leaves pass light, dimmed by that amount.
      boolean passes = state.getLightBlock(this, at) == 0;
      int source = layer == LightLayer.SKY ? (passes && canSeeSky(at) ? 15 : 0) : state.getLightEmission();
      best = Math.max(best, source - step);
      if (!passes && !at.equals(p)) continue;
      for (Direction side : Direction.values()) {
        BlockPos next = at.relative(side);
        if (!steps.containsKey(next)) {
          steps.put(next, step + 1);
          open.add(next);
        }
      }
    }
    return best;
  }

  /** The brighter of block light and sky light, the sky darkened by the given amount. */
  default int getRawBrightness(BlockPos p, int darken) {
    return Math.max(getBrightness(LightLayer.BLOCK, p), getBrightness(LightLayer.SKY, p) - darken);
  }

  /** No block that stops movement lies in the box. */
  default boolean noCollision(AABB box) {
    for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++) {
      for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++) {
        for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++) {
          if (getBlockState(new BlockPos(x, y, z)).blocksMotion()) return false;
        }
      }
    }
    return true;
  }
}
