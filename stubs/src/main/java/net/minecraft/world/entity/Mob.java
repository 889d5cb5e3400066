// Stand-in for Minecraft's Mob: a living thing with a target, that strikes with a mob-attack source and turns on whoever hurts it.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
  private LivingEntity target;

  protected Mob(EntityType<? extends Mob> type, Level level) {
    super(type, level);
  }

  public LivingEntity getTarget() {
    return target;
  }

  /** Strikes the target with its attack damage, as a mob's melee attack does. */
  public boolean doHurtTarget(Entity target) {
    boolean hurt = target.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    if (hurt) setLastHurtMob(target);
    return hurt;
  }

  @Override
  public boolean hurt(DamageSource source, float amount) {
    boolean hurt = super.hurt(source, amount);
    if (hurt && source.getEntity() instanceof LivingEntity striker && striker != this) target = striker;
    return hurt;
  }

  /** A mob's spawn rule: a cage spawns it anywhere, otherwise it needs a solid block to stand on. */
  public static boolean checkMobSpawnRules(EntityType<?> t, net.minecraft.world.level.LevelAccessor l, MobSpawnType s, net.minecraft.core.BlockPos p, net.minecraft.util.RandomSource r) {
    // The block below is asked isRedstoneConductor here, where Minecraft asks isValidSpawn.
    return s == MobSpawnType.SPAWNER || l.getBlockState(p.below()).isRedstoneConductor(l, p.below());
  }
}
