// Stand-in for Minecraft's ServerLevel: a level the server runs, with its chunks, biome, day time, difficulty and sleepers.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;

public class ServerLevel extends net.minecraft.world.level.Level implements net.minecraft.world.level.ServerLevelAccessor {
  /** The height of the sea, as the overworld's. */
  private static final int SEA_LEVEL = 63;
  /** A day's length in ticks. */
  private static final long DAY = 24000;

  private final net.minecraft.server.MinecraftServer server;
  private final long seed;
  private final ServerChunkCache chunkSource;
  private final net.minecraft.world.level.StructureManager structureManager = new net.minecraft.world.level.StructureManager();
  private net.minecraft.world.Difficulty difficulty = net.minecraft.world.Difficulty.NORMAL;
  private long dayTime;

  public ServerLevel(net.minecraft.server.MinecraftServer server, net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> dimension, long seed) {
    super(dimension, false, seed);
    this.server = server;
    this.seed = seed;
    this.chunkSource = new ServerChunkCache(this, net.minecraft.world.level.chunk.ChunkGenerator.FLAT);
  }

  public net.minecraft.server.MinecraftServer getServer() {
    return server;
  }

  public ServerLevel getLevel() {
    return this;
  }

  /** The players in this level. */
  public List<ServerPlayer> players() {
    var players = new ArrayList<ServerPlayer>();
    for (var e : getEntities()) if (e instanceof ServerPlayer p) players.add(p);
    return players;
  }

  /** The day goes on, and when every player has slept long enough the level wakes to the time SleepFinishedTimeEvent settles. */
  @Override
  public void tick() {
    dayTime++;
    super.tick();
    var players = players();
    if (!players.isEmpty() && players.stream().allMatch(ServerPlayer::isSleepingLongEnough)) {
      long morning = dayTime + DAY - dayTime % DAY;
      var finished = new net.neoforged.neoforge.event.level.SleepFinishedTimeEvent(this, morning, dayTime);
      dayTime = net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(finished).getNewTime();
      players.forEach(ServerPlayer::stopSleeping);
    }
  }

  @Override
  protected net.minecraft.world.level.chunk.LevelChunk chunkAt(net.minecraft.core.BlockPos p) {
    return chunkSource.getChunkNow(p.getX() >> 4, p.getZ() >> 4);
  }

  /** Sets a block, loading its chunk first as the game does. */
  public boolean setBlock(net.minecraft.core.BlockPos p, net.minecraft.world.level.block.state.BlockState s, int flags) {
    chunkSource.getChunk(p.getX() >> 4, p.getZ() >> 4, true).setBlockState(p, s, false);
    return true;
  }

  public net.minecraft.world.Difficulty getDifficulty() {
    return difficulty;
  }

  public void setDifficulty(net.minecraft.world.Difficulty d) {
    difficulty = d;
  }

  public int getSeaLevel() {
    return SEA_LEVEL;
  }

  public net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> getBiome(net.minecraft.core.BlockPos p) {
    return chunkSource.getGenerator().getBiome();
  }

  public ServerChunkCache getChunkSource() {
    return chunkSource;
  }

  public net.minecraft.world.level.StructureManager structureManager() {
    return structureManager;
  }

  public long getSeed() {
    return seed;
  }

  /** Tells the clients watching the block; no client watches chunks in this process. */
  public void sendBlockUpdated(net.minecraft.core.BlockPos p, net.minecraft.world.level.block.state.BlockState a, net.minecraft.world.level.block.state.BlockState b, int f) {}

  public long getDayTime() {
    return dayTime;
  }

  public void setDayTime(long t) {
    dayTime = t;
  }

  /** How far the sky darkens at this time of day, from 0 at noon (6000) to 11 at midnight (18000). */
  public int getSkyDarken() {
    double day = (dayTime % DAY) / (double) DAY - 0.25;
    day -= Math.floor(day);
    double angle = (day * 2.0 + 0.5 - Math.cos(day * Math.PI) / 2.0) / 3.0;
    double dark = 1.0 - (Math.cos(angle * 2.0 * Math.PI) * 2.0 + 0.2);
    return (int) (Math.min(1.0, Math.max(0.0, dark)) * 11.0);
  }

  public boolean isDay() {
    return getSkyDarken() < 4;
  }
}
