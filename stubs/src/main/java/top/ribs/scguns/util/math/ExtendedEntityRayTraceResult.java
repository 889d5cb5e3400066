// Stand-in for Scorched Guns' ExtendedEntityRayTraceResult: a round's trace that met a body, and whether the mod found the head.
package top.ribs.scguns.util.math;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ExtendedEntityRayTraceResult extends net.minecraft.world.phys.EntityHitResult {
  private final boolean headshot;

  public ExtendedEntityRayTraceResult(Entity entity, Vec3 location, boolean headshot) {
    super(entity, location);
    this.headshot = headshot;
  }

  public boolean isHeadshot() {
    return headshot;
  }
}
