// Stand-in for NeoForge's MobSpawnEvent: the check of a mob's spawn rule at a place, whose result may overrule the rule.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class MobSpawnEvent extends net.neoforged.bus.api.Event {
  public static class SpawnPlacementCheck extends net.neoforged.bus.api.Event {
    public enum Result {
      SUCCEED,
      DEFAULT,
      FAIL
    }

    private final EntityType<?> entityType;
    private final ServerLevelAccessor level;
    private final MobSpawnType spawnType;
    private final BlockPos pos;
    private final RandomSource random;
    private final boolean defaultResult;
    private Result result = Result.DEFAULT;

    public SpawnPlacementCheck(EntityType<?> t, ServerLevelAccessor l, MobSpawnType s, BlockPos p, RandomSource r, boolean defaultResult) {
      this.entityType = t;
      this.level = l;
      this.spawnType = s;
      this.pos = p;
      this.random = r;
      this.defaultResult = defaultResult;
    }

    public MobSpawnType getSpawnType() {
      return spawnType;
    }

    public ServerLevelAccessor getLevel() {
      return level;
    }

    public BlockPos getPos() {
      return pos;
    }

    public EntityType<?> getEntityType() {
      return entityType;
    }

    public RandomSource getRandom() {
      return random;
    }

    public void setResult(Result r) {
      result = r;
    }

    public Result getResult() {
      return result;
    }

    /** What the mob's own rule said. */
    public boolean getDefaultResult() {
      return defaultResult;
    }
  }
}
