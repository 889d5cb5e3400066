// Stand-in for Minecraft's BlockPos: the whole-number place of one block.
package net.minecraft.core;

public class BlockPos {
  private final int x;
  private final int y;
  private final int z;

  public BlockPos(int x, int y, int z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public static BlockPos containing(double x, double y, double z) {
    return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
  }

  public static BlockPos containing(Position p) {
    return containing(p.x(), p.y(), p.z());
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  public int getZ() {
    return z;
  }

  public BlockPos offset(int dx, int dy, int dz) {
    return new BlockPos(x + dx, y + dy, z + dz);
  }

  public BlockPos relative(Direction d) {
    return offset(d.getStepX(), d.getStepY(), d.getStepZ());
  }

  public BlockPos above() {
    return relative(Direction.UP);
  }

  public BlockPos below() {
    return relative(Direction.DOWN);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z;
  }

  @Override
  public int hashCode() {
    return (y + z * 31) * 31 + x;
  }
}
