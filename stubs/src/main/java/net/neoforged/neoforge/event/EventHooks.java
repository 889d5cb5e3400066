// Stand-in for NeoForge's EventHooks (net.neoforged.neoforge.event): only the members the Polis mods call.
package net.neoforged.neoforge.event;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.util.random.WeightedRandomList;

public class EventHooks {
  public static WeightedRandomList<MobSpawnSettings.SpawnerData> getPotentialSpawns(net.minecraft.world.level.LevelAccessor l, net.minecraft.world.entity.MobCategory c, net.minecraft.core.BlockPos p, WeightedRandomList<MobSpawnSettings.SpawnerData> o) { throw new UnsupportedOperationException(); }
  public static boolean checkSpawnPosition(net.minecraft.world.entity.Mob m, net.minecraft.world.level.ServerLevelAccessor l, net.minecraft.world.entity.MobSpawnType t) { throw new UnsupportedOperationException(); }
}
