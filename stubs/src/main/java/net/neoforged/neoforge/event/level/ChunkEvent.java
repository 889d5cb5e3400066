// Stand-in for NeoForge's ChunkEvent: a chunk of a level, loaded.
package net.neoforged.neoforge.event.level;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;

public abstract class ChunkEvent extends net.neoforged.bus.api.Event {
  private final LevelChunk chunk;

  protected ChunkEvent(LevelChunk chunk) {
    this.chunk = chunk;
  }

  public ChunkAccess getChunk() {
    return chunk;
  }

  public LevelAccessor getLevel() {
    return chunk.getLevel();
  }

  public static class Load extends ChunkEvent {
    private final boolean newChunk;

    public Load(LevelChunk chunk, boolean newChunk) {
      super(chunk);
      this.newChunk = newChunk;
    }

    /** Whether the chunk was made just now, not read back from store. */
    public boolean isNewChunk() {
      return newChunk;
    }
  }
}
