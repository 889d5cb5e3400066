// Stand-in for Scorched Guns' ProjectileEntity: a fired round, with the gun that fired it.
package top.ribs.scguns.entity.projectile;

import java.util.*;
import java.util.function.*;

public class ProjectileEntity extends net.minecraft.world.entity.Entity {
  public ProjectileEntity(net.minecraft.world.entity.EntityType<?> type, net.minecraft.world.level.Level level) {
    super(type, level);
  }

  public net.minecraft.world.item.ItemStack getWeapon() { throw new UnsupportedOperationException(); }
}
