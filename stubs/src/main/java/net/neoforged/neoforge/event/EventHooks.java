// Stand-in for NeoForge's EventHooks: the game's calls that let mods change the mobs a place spawns.
package net.neoforged.neoforge.event;

import net.minecraft.core.BlockPos;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.LevelEvent;

public class EventHooks {
  /** The list after LevelEvent.PotentialSpawns; nothing when a listener cancels it. */
  public static WeightedRandomList<MobSpawnSettings.SpawnerData> getPotentialSpawns(LevelAccessor l, MobCategory c, BlockPos p, WeightedRandomList<MobSpawnSettings.SpawnerData> o) {
    var event = NeoForge.EVENT_BUS.post(new LevelEvent.PotentialSpawns(l, c, p, o));
    return event.isCanceled() ? WeightedRandomList.create() : WeightedRandomList.create(event.getSpawnerDataList());
  }

  /** Whether the mob placed at its spot fits there: nothing solid where its body is. */
  public static boolean checkSpawnPosition(Mob m, ServerLevelAccessor l, MobSpawnType t) {
    // Only collision here; NeoForge also posts a position check and asks the mob's spawn rules.
    return l.noCollision(m.getBoundingBox());
  }
}
