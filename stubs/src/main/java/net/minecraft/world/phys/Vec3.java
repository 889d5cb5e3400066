// Stand-in for Minecraft's Vec3 (net.minecraft.world.phys): only the members the Polis mods call.
package net.minecraft.world.phys;

import java.util.*;
import java.util.function.*;

public class Vec3 implements net.minecraft.core.Position {
  public final double x = 0, y = 0, z = 0;
  public Vec3(double x, double y, double z) {}
  public double x() { return x; }
  public double y() { return y; }
  public double z() { return z; }
  public Vec3 subtract(Vec3 v) { throw new UnsupportedOperationException(); }
  public Vec3 subtract(double x, double y, double z) { throw new UnsupportedOperationException(); }
  public double distanceTo(Vec3 v) { throw new UnsupportedOperationException(); }
  public Vec3 add(Vec3 v) { throw new UnsupportedOperationException(); }
  public Vec3 scale(double d) { throw new UnsupportedOperationException(); }
  public double lengthSqr() { throw new UnsupportedOperationException(); }
  public Vec3 normalize() { throw new UnsupportedOperationException(); }
}
