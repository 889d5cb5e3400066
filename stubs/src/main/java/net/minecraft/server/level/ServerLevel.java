// Stand-in for Minecraft's ServerLevel (net.minecraft.server.level): only the members the Polis mods call.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;

public class ServerLevel extends net.minecraft.world.level.Level implements net.minecraft.world.level.ServerLevelAccessor {
  public ServerLevel getLevel() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.Difficulty getDifficulty() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.level.material.FluidState getFluidState(net.minecraft.core.BlockPos p) { throw new UnsupportedOperationException(); }
  public int getRawBrightness(net.minecraft.core.BlockPos p, int d) { throw new UnsupportedOperationException(); }
  public boolean addFreshEntity(net.minecraft.world.entity.Entity e) { throw new UnsupportedOperationException(); }
  public int getSeaLevel() { throw new UnsupportedOperationException(); }
  public net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> getBiome(net.minecraft.core.BlockPos p) { throw new UnsupportedOperationException(); }
  public ServerChunkCache getChunkSource() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.level.StructureManager structureManager() { throw new UnsupportedOperationException(); }
  public long getSeed() { throw new UnsupportedOperationException(); }
  public void sendBlockUpdated(net.minecraft.core.BlockPos p, net.minecraft.world.level.block.state.BlockState a, net.minecraft.world.level.block.state.BlockState b, int f) { throw new UnsupportedOperationException(); }
  public boolean isDay() { throw new UnsupportedOperationException(); }
  public long getDayTime() { throw new UnsupportedOperationException(); }
}
