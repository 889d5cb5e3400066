// Stand-in for Minecraft's Vec3: a point or direction in the world.
package net.minecraft.world.phys;

public class Vec3 implements net.minecraft.core.Position {
  public static final Vec3 ZERO = new Vec3(0, 0, 0);

  public final double x, y, z;

  public Vec3(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public double x() {
    return x;
  }

  public double y() {
    return y;
  }

  public double z() {
    return z;
  }

  public Vec3 subtract(Vec3 v) {
    return subtract(v.x, v.y, v.z);
  }

  public Vec3 subtract(double x, double y, double z) {
    return new Vec3(this.x - x, this.y - y, this.z - z);
  }

  public double distanceTo(Vec3 v) {
    return Math.sqrt(v.subtract(this).lengthSqr());
  }

  public Vec3 add(Vec3 v) {
    return new Vec3(x + v.x, y + v.y, z + v.z);
  }

  public Vec3 scale(double d) {
    return new Vec3(x * d, y * d, z * d);
  }

  public double lengthSqr() {
    return x * x + y * y + z * z;
  }

  public Vec3 normalize() {
    double length = Math.sqrt(lengthSqr());
    return length < 1e-4 ? ZERO : scale(1 / length);
  }

  /**
   * Rounds each axis to two places, unlike Minecraft's Vec3, which prints the full doubles.
   */
  @Override
  public String toString() {
    return String.format("(%.2f, %.2f, %.2f)", x, y, z);
  }
}
