// Stand-in for Minecraft's Arrow: a loosed arrow, the direct entity of the damage it deals, with the one who shot it.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Arrow extends Entity {
  private Entity owner;

  public Arrow(EntityType<? extends Arrow> type, Level level) {
    super(type, level);
  }

  public Entity getOwner() {
    return owner;
  }

  public void setOwner(Entity owner) {
    this.owner = owner;
  }
}
