// Stand-in for Minecraft's MobSpawnSettings: a biome's spawn lists, one per category of mob.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.random.Weight;
import net.minecraft.util.random.WeightedEntry;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings {
  private final Map<MobCategory, WeightedRandomList<SpawnerData>> spawners;

  private MobSpawnSettings(Map<MobCategory, WeightedRandomList<SpawnerData>> spawners) {
    this.spawners = spawners;
  }

  public WeightedRandomList<SpawnerData> getMobs(MobCategory c) {
    return spawners.getOrDefault(c, WeightedRandomList.create());
  }

  public static class Builder {
    private final Map<MobCategory, List<SpawnerData>> spawners = new EnumMap<>(MobCategory.class);

    public Builder addSpawn(MobCategory c, SpawnerData d) {
      spawners.computeIfAbsent(c, k -> new ArrayList<>()).add(d);
      return this;
    }

    public MobSpawnSettings build() {
      Map<MobCategory, WeightedRandomList<SpawnerData>> lists = new EnumMap<>(MobCategory.class);
      spawners.forEach((c, l) -> lists.put(c, WeightedRandomList.create(l)));
      return new MobSpawnSettings(lists);
    }
  }

  /** One entry of a spawn list: the mob, its weight, and how many come together. */
  public static class SpawnerData implements WeightedEntry {
    public final EntityType<?> type;
    public final int minCount;
    public final int maxCount;
    private final Weight weight;

    /**
     * This stub keeps any entity type as given, whereas Minecraft puts a pig in place of a type
     * whose category is MISC.
     */
    public SpawnerData(EntityType<?> t, int w, int min, int max) {
      this.type = t;
      this.weight = Weight.of(w);
      this.minCount = min;
      this.maxCount = max;
    }

    public Weight getWeight() {
      return weight;
    }
  }
}
