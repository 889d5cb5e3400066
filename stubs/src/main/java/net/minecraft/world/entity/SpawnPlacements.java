// Stand-in for Minecraft's SpawnPlacements (net.minecraft.world.entity): only the members the Polis mods call.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

public class SpawnPlacements {
  public static SpawnPlacementType getPlacementType(EntityType<?> t) { throw new UnsupportedOperationException(); }
  public static boolean isSpawnPositionOk(EntityType<?> t, net.minecraft.world.level.LevelReader l, net.minecraft.core.BlockPos p) { throw new UnsupportedOperationException(); }
  public static <T extends Entity> boolean checkSpawnRules(EntityType<T> t, net.minecraft.world.level.ServerLevelAccessor l, MobSpawnType s, net.minecraft.core.BlockPos p, net.minecraft.util.RandomSource r) { throw new UnsupportedOperationException(); }
}
