// Stand-in for Minecraft's AABB: an axis-aligned box.
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
  public final double minX, minY, minZ, maxX, maxY, maxZ;

  public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
    minX = Math.min(x1, x2);
    minY = Math.min(y1, y2);
    minZ = Math.min(z1, z2);
    maxX = Math.max(x1, x2);
    maxY = Math.max(y1, y2);
    maxZ = Math.max(z1, z2);
  }

  /** The block's cube. */
  public AABB(net.minecraft.core.BlockPos p) {
    this(p.getX(), p.getY(), p.getZ(), p.getX() + 1, p.getY() + 1, p.getZ() + 1);
  }

  public Vec3 getCenter() {
    return new Vec3((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2);
  }

  /** Where the segment from a to b first enters the box, if it does (a point inside counts as entered). */
  public Optional<Vec3> clip(Vec3 a, Vec3 b) {
    // A segment starting inside the box gives its start here; Minecraft's clip gives empty then.
    double[] from = {a.x, a.y, a.z}, along = {b.x - a.x, b.y - a.y, b.z - a.z};
    double[] min = {minX, minY, minZ}, max = {maxX, maxY, maxZ};
    double enter = 0, leave = 1;
    for (int i = 0; i < 3; i++) {
      if (Math.abs(along[i]) < 1e-9) {
        if (from[i] < min[i] || from[i] > max[i]) return Optional.empty();
        continue;
      }
      double t1 = (min[i] - from[i]) / along[i], t2 = (max[i] - from[i]) / along[i];
      enter = Math.max(enter, Math.min(t1, t2));
      leave = Math.min(leave, Math.max(t1, t2));
    }
    return enter > leave ? Optional.empty() : Optional.of(new Vec3(a.x + along[0] * enter, a.y + along[1] * enter, a.z + along[2] * enter));
  }

  public double getXsize() {
    return maxX - minX;
  }

  public AABB inflate(double d) {
    return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d);
  }

  public boolean intersects(AABB o) {
    return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
  }
}
