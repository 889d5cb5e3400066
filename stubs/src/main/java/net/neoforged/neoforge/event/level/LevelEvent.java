// Stand-in for NeoForge's LevelEvent: something about a level; here the list of mobs that may spawn at a place.
package net.neoforged.neoforge.event.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.MobSpawnSettings;

public abstract class LevelEvent extends net.neoforged.bus.api.Event {
  private final LevelAccessor level;

  protected LevelEvent(LevelAccessor level) {
    this.level = level;
  }

  public LevelAccessor getLevel() {
    return level;
  }

  /** The mobs of one category that may spawn at a place; listeners add and remove entries. */
  public static class PotentialSpawns extends LevelEvent implements net.neoforged.bus.api.ICancellableEvent {
    private final MobCategory mobCategory;
    private final BlockPos pos;
    private final List<MobSpawnSettings.SpawnerData> list;

    public PotentialSpawns(LevelAccessor l, MobCategory c, BlockPos p, WeightedRandomList<MobSpawnSettings.SpawnerData> old) {
      super(l);
      this.mobCategory = c;
      this.pos = p;
      this.list = new ArrayList<>(old.unwrap());
    }

    public MobCategory getMobCategory() {
      return mobCategory;
    }

    public BlockPos getPos() {
      return pos;
    }

    public List<MobSpawnSettings.SpawnerData> getSpawnerDataList() {
      return Collections.unmodifiableList(list);
    }

    public boolean removeSpawnerData(MobSpawnSettings.SpawnerData d) {
      return list.remove(d);
    }

    public void addSpawnerData(MobSpawnSettings.SpawnerData d) {
      list.add(d);
    }
  }
}
