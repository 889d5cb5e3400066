// Stand-in for Minecraft's LevelChunk: a loaded chunk's blocks and block entities, and its column heights.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class LevelChunk extends ChunkAccess {
  private final Level level;
  private final ChunkPos pos;
  /** Every block that is not air. */
  private final Map<BlockPos, BlockState> blocks = new HashMap<>();
  private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
  private int bottom = Integer.MAX_VALUE;
  private int top = Integer.MIN_VALUE;

  public LevelChunk(Level level, ChunkPos pos) {
    this.level = level;
    this.pos = pos;
  }

  public ChunkPos getPos() {
    return pos;
  }

  public Level getLevel() {
    return level;
  }

  public BlockState getBlockState(BlockPos p) {
    BlockState state = blocks.get(p);
    return state == null ? Blocks.AIR.defaultBlockState() : state;
  }

  /** Sets the block, making or dropping its block entity as the block asks; answers the block that was there. */
  public BlockState setBlockState(BlockPos p, BlockState state, boolean moved) {
    // The old state is answered even when nothing changed; Minecraft's answers null then.
    BlockState old = getBlockState(p);
    if (state.isAir()) {
      blocks.remove(p);
    } else {
      blocks.put(p, state);
      bottom = Math.min(bottom, p.getY());
      top = Math.max(top, p.getY());
    }
    if (old.getBlock() != state.getBlock() || !blockEntities.containsKey(p)) {
      blockEntities.remove(p);
      BlockEntity made = state.getBlock() instanceof EntityBlock e ? e.newBlockEntity(p, state) : null;
      if (made != null) {
        made.setLevel(level);
        blockEntities.put(p, made);
      }
    }
    return old;
  }

  public Set<BlockPos> getBlockEntitiesPos() {
    return Set.copyOf(blockEntities.keySet());
  }

  public BlockEntity getBlockEntity(BlockPos p) {
    return blockEntities.get(p);
  }

  /** The height of the topmost block of that kind in the column, or one below the world's floor. */
  public int getHeight(Heightmap.Types t, int x, int z) {
    // x and z must be world coordinates here; Minecraft's masks them to the chunk.
    for (int y = top; y >= bottom; y--) {
      if (t.isOpaque().test(getBlockState(new BlockPos(x, y, z)))) return y;
    }
    return level.getMinBuildHeight() - 1;
  }
}
