// Stand-in for NeoForge's ChunkEvent (net.neoforged.neoforge.event.level): only the members the Polis mods call.
package net.neoforged.neoforge.event.level;

import java.util.*;
import java.util.function.*;

public abstract class ChunkEvent extends net.neoforged.bus.api.Event {
  public static class Load extends ChunkEvent { public boolean isNewChunk() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.level.LevelAccessor getLevel() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.level.chunk.ChunkAccess getChunk() { throw new UnsupportedOperationException(); } }
}
