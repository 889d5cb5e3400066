// Stand-in for Minecraft's HitResult: where a trace met something.
package net.minecraft.world.phys;

public abstract class HitResult {
  protected Vec3 location;

  public Vec3 getLocation() {
    return location;
  }
}
