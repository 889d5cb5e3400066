// Stand-in for Minecraft's Mob (net.minecraft.world.entity): only the members the Polis mods call.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

public abstract class Mob extends LivingEntity {
  public LivingEntity getTarget() { throw new UnsupportedOperationException(); }
  public static boolean checkMobSpawnRules(EntityType<?> t, net.minecraft.world.level.LevelAccessor l, MobSpawnType s, net.minecraft.core.BlockPos p, net.minecraft.util.RandomSource r) { throw new UnsupportedOperationException(); }
}
