// Stand-in for Minecraft's Monster: a hostile mob.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Monster extends net.minecraft.world.entity.Mob {
  protected Monster(EntityType<? extends Monster> type, Level level) {
    super(type, level);
  }

  /** Dark enough for a monster: the sky's light loses a roll of 32, no block light, and the darkened light at most a roll of 7. */
  public static boolean isDarkEnoughToSpawn(net.minecraft.world.level.ServerLevelAccessor l, net.minecraft.core.BlockPos p, net.minecraft.util.RandomSource r) {
    if (l.getBrightness(net.minecraft.world.level.LightLayer.SKY, p) > r.nextInt(32)) return false;
    // The block light limit is fixed at 0 here; Minecraft takes it from the dimension type.
    if (l.getBrightness(net.minecraft.world.level.LightLayer.BLOCK, p) > 0) return false;
    return l.getRawBrightness(p, l.getLevel().getSkyDarken()) <= r.nextInt(8);
  }

  /** A monster's spawn rule: not on peaceful, dark enough unless a trial spawner calls it, and ground to stand on. */
  public static boolean checkMonsterSpawnRules(EntityType<? extends Monster> t, net.minecraft.world.level.ServerLevelAccessor l, net.minecraft.world.entity.MobSpawnType s, net.minecraft.core.BlockPos p, net.minecraft.util.RandomSource r) {
    return l.getDifficulty() != net.minecraft.world.Difficulty.PEACEFUL
        && (s == net.minecraft.world.entity.MobSpawnType.TRIAL_SPAWNER || isDarkEnoughToSpawn(l, p, r))
        && checkMobSpawnRules(t, l, s, p, r);
  }
}
