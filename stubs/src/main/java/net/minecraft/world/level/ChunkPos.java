// Stand-in for Minecraft's ChunkPos: the place of a 16 by 16 column of blocks.
package net.minecraft.world.level;

public class ChunkPos {
  public final int x;
  public final int z;

  public ChunkPos(int x, int z) {
    this.x = x;
    this.z = z;
  }

  public ChunkPos(long l) {
    this((int) l, (int) (l >>> 32));
  }

  public static long asLong(int x, int z) {
    return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32;
  }

  public long toLong() {
    return asLong(x, z);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ChunkPos p && p.x == x && p.z == z;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(toLong());
  }
}
