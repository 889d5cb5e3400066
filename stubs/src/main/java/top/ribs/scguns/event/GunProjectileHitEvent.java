// Stand-in for Scorched Guns' GunProjectileHitEvent: a round has met something, posted before it deals its damage.
package top.ribs.scguns.event;

import net.minecraft.world.phys.HitResult;
import top.ribs.scguns.entity.projectile.ProjectileEntity;

public class GunProjectileHitEvent extends net.neoforged.bus.api.Event {
  private final HitResult rayTrace;
  private final ProjectileEntity projectile;

  public GunProjectileHitEvent(HitResult rayTrace, ProjectileEntity projectile) {
    this.rayTrace = rayTrace;
    this.projectile = projectile;
  }

  public ProjectileEntity getProjectile() {
    return projectile;
  }

  public HitResult getRayTrace() {
    return rayTrace;
  }
}
