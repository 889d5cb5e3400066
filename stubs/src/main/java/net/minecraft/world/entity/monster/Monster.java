// Stand-in for Minecraft's Monster: a hostile mob.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Monster extends net.minecraft.world.entity.Mob {
  protected Monster(EntityType<? extends Monster> type, Level level) {
    super(type, level);
  }

  public static boolean isDarkEnoughToSpawn(net.minecraft.world.level.ServerLevelAccessor l, net.minecraft.core.BlockPos p, net.minecraft.util.RandomSource r) { throw new UnsupportedOperationException(); }
}
