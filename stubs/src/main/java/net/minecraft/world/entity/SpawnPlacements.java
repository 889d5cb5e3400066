// Stand-in for Minecraft's SpawnPlacements: each kind of mob's placement and spawn rule; checking a rule posts MobSpawnEvent.SpawnPlacementCheck.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent;

public class SpawnPlacements {
  private static final Map<EntityType<?>, Data> DATA = new HashMap<>();

  static {
    register(EntityType.ZOMBIE, SpawnPlacementTypes.ON_GROUND, net.minecraft.world.entity.monster.Monster::checkMonsterSpawnRules);
  }

  private record Data(SpawnPlacementType placement, SpawnPredicate<?> predicate) {}

  /** A mob's spawn rule. */
  @FunctionalInterface
  public interface SpawnPredicate<T extends Entity> {
    boolean test(EntityType<T> t, ServerLevelAccessor l, MobSpawnType s, BlockPos p, RandomSource r);
  }

  /** Gives a kind of mob its placement and rule, as the game does for its own and mods do at start. */
  public static <T extends Entity> void register(EntityType<T> t, SpawnPlacementType placement, SpawnPredicate<T> predicate) {
    // A second registration overwrites here; Minecraft throws on a duplicate.
    DATA.put(t, new Data(placement, predicate));
  }

  public static SpawnPlacementType getPlacementType(EntityType<?> t) {
    Data data = DATA.get(t);
    return data == null ? SpawnPlacementTypes.NO_RESTRICTIONS : data.placement();
  }

  public static boolean isSpawnPositionOk(EntityType<?> t, LevelReader l, BlockPos p) {
    return getPlacementType(t).isSpawnPositionOk(l, p, t);
  }

  /** The mob's rule, or yes without one; then the event may overrule it. */
  @SuppressWarnings("unchecked")
  public static <T extends Entity> boolean checkSpawnRules(EntityType<T> t, ServerLevelAccessor l, MobSpawnType s, BlockPos p, RandomSource r) {
    Data data = DATA.get(t);
    boolean rule = data == null || ((SpawnPredicate<T>) data.predicate()).test(t, l, s, p, r);
    var check = NeoForge.EVENT_BUS.post(new MobSpawnEvent.SpawnPlacementCheck(t, l, s, p, r, rule));
    return switch (check.getResult()) {
      case SUCCEED -> true;
      case FAIL -> false;
      case DEFAULT -> rule;
    };
  }
}
