// Stand-in for Minecraft's VoxelShape: the part of a block a shape fills, here all or nothing.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
  private final boolean empty;

  VoxelShape(boolean empty) {
    this.empty = empty;
  }

  public boolean isEmpty() {
    return empty;
  }
}
