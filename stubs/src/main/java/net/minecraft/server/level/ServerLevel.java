// Stand-in for Minecraft's ServerLevel: a level the server runs.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;

public class ServerLevel extends net.minecraft.world.level.Level implements net.minecraft.world.level.ServerLevelAccessor {
  private final net.minecraft.server.MinecraftServer server;
  private net.minecraft.world.level.storage.DimensionDataStorage dataStorage;

  public ServerLevel(net.minecraft.server.MinecraftServer server, net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> dimension, long seed) {
    super(dimension, false, seed);
    this.server = server;
  }

  public net.minecraft.server.MinecraftServer getServer() {
    return server;
  }

  /** The level's saved data, kept in its folder of the server's world: the overworld's in data, another's under dimensions. */
  public net.minecraft.world.level.storage.DimensionDataStorage getDataStorage() {
    if (dataStorage == null) {
      var id = dimension().location();
      var folder = dimension().equals(OVERWORLD) ? server.worldFolder() : server.worldFolder().resolve("dimensions").resolve(id.getNamespace()).resolve(id.getPath());
      dataStorage = new net.minecraft.world.level.storage.DimensionDataStorage(folder.resolve("data"), registryAccess());
    }
    return dataStorage;
  }

  public ServerLevel getLevel() {
    return this;
  }

  public net.minecraft.world.Difficulty getDifficulty() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.level.material.FluidState getFluidState(net.minecraft.core.BlockPos p) { throw new UnsupportedOperationException(); }
  public int getRawBrightness(net.minecraft.core.BlockPos p, int d) { throw new UnsupportedOperationException(); }
  public int getSeaLevel() { throw new UnsupportedOperationException(); }
  public net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> getBiome(net.minecraft.core.BlockPos p) { throw new UnsupportedOperationException(); }
  public ServerChunkCache getChunkSource() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.level.StructureManager structureManager() { throw new UnsupportedOperationException(); }
  public long getSeed() { throw new UnsupportedOperationException(); }
  public void sendBlockUpdated(net.minecraft.core.BlockPos p, net.minecraft.world.level.block.state.BlockState a, net.minecraft.world.level.block.state.BlockState b, int f) { throw new UnsupportedOperationException(); }
  public boolean isDay() { throw new UnsupportedOperationException(); }
  public long getDayTime() { throw new UnsupportedOperationException(); }
}
