// Stand-in for Minecraft's EntityHitResult: a trace that met an entity, and where.
package net.minecraft.world.phys;

public class EntityHitResult extends HitResult {
  private final net.minecraft.world.entity.Entity entity;

  public EntityHitResult(net.minecraft.world.entity.Entity entity, Vec3 location) {
    this.entity = entity;
    this.location = location;
  }

  public net.minecraft.world.entity.Entity getEntity() {
    return entity;
  }
}
