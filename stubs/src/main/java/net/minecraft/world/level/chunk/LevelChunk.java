// Stand-in for Minecraft's LevelChunk (net.minecraft.world.level.chunk): only the members the Polis mods call.
package net.minecraft.world.level.chunk;

import java.util.*;
import java.util.function.*;

public class LevelChunk extends ChunkAccess {
  public net.minecraft.world.level.ChunkPos getPos() { throw new UnsupportedOperationException(); }
  public Set<net.minecraft.core.BlockPos> getBlockEntitiesPos() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.level.block.entity.BlockEntity getBlockEntity(net.minecraft.core.BlockPos p) { throw new UnsupportedOperationException(); }
  public int getHeight(net.minecraft.world.level.levelgen.Heightmap.Types t, int x, int z) { throw new UnsupportedOperationException(); }
}
