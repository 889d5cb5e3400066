// Stand-in for Minecraft's BlockPos (net.minecraft.core): only the members the Polis mods call.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public class BlockPos {
  public BlockPos(int x, int y, int z) {}
  public static BlockPos containing(double x, double y, double z) { throw new UnsupportedOperationException(); }
  public static BlockPos containing(Position p) { throw new UnsupportedOperationException(); }
  public int getX() { throw new UnsupportedOperationException(); }
  public int getY() { throw new UnsupportedOperationException(); }
  public int getZ() { throw new UnsupportedOperationException(); }
  public BlockPos relative(Direction d) { throw new UnsupportedOperationException(); }
}
