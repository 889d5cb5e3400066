// Stand-in for Minecraft's ServerChunkCache (net.minecraft.server.level): only the members the Polis mods call.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;

public class ServerChunkCache {
  public net.minecraft.world.level.chunk.ChunkGenerator getGenerator() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.level.chunk.LevelChunk getChunkNow(int x, int z) { throw new UnsupportedOperationException(); }
}
