// Stand-in for Minecraft's ServerChunkCache: a server level's loaded chunks, made by its generator and announced by ChunkEvent.Load.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.ChunkEvent;

public class ServerChunkCache {
  private final ServerLevel level;
  private final ChunkGenerator generator;
  private final Map<Long, LevelChunk> loaded = new HashMap<>();
  /** Chunks made before and unloaded since, as the world keeps them on disk. */
  private final Map<Long, LevelChunk> stored = new HashMap<>();

  public ServerChunkCache(ServerLevel level, ChunkGenerator generator) {
    this.level = level;
    this.generator = generator;
  }

  public ChunkGenerator getGenerator() {
    return generator;
  }

  public LevelChunk getChunkNow(int x, int z) {
    return loaded.get(ChunkPos.asLong(x, z));
  }

  /** The chunk, loaded from store or made new when asked to load it, or null when not loaded and not asked. */
  public LevelChunk getChunk(int x, int z, boolean load) {
    long key = ChunkPos.asLong(x, z);
    LevelChunk chunk = loaded.get(key);
    if (chunk != null || !load) return chunk;
    chunk = stored.remove(key);
    boolean fresh = chunk == null;
    // The chunk is made whole at once here; Minecraft takes a chunk status and builds chunks in
    // stages.
    if (fresh) {
      chunk = new LevelChunk(level, new ChunkPos(x, z));
      generator.fill(chunk);
    }
    loaded.put(key, chunk);
    NeoForge.EVENT_BUS.post(new ChunkEvent.Load(chunk, fresh));
    return chunk;
  }

  /** Unloads the chunk to store, as when no player is near it. */
  public void unload(int x, int z) {
    long key = ChunkPos.asLong(x, z);
    LevelChunk chunk = loaded.remove(key);
    if (chunk != null) stored.put(key, chunk);
  }
}
