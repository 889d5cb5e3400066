// Stand-in for Minecraft's AABB (net.minecraft.world.phys): only the members the Polis mods call.
package net.minecraft.world.phys;

import java.util.*;
import java.util.function.*;

public class AABB {
  public final double minX = 0, minY = 0, minZ = 0, maxX = 0, maxY = 0, maxZ = 0;
  public AABB(net.minecraft.core.BlockPos p) {}
  public Vec3 getCenter() { throw new UnsupportedOperationException(); }
  public Optional<Vec3> clip(Vec3 a, Vec3 b) { throw new UnsupportedOperationException(); }
  public double getXsize() { throw new UnsupportedOperationException(); }
  public AABB inflate(double d) { throw new UnsupportedOperationException(); }
}
