// Stand-in for Minecraft's MobSpawnSettings (net.minecraft.world.level.biome): only the members the Polis mods call.
package net.minecraft.world.level.biome;

import java.util.*;
import java.util.function.*;

public class MobSpawnSettings {
  public net.minecraft.util.random.WeightedRandomList<SpawnerData> getMobs(net.minecraft.world.entity.MobCategory c) { throw new UnsupportedOperationException(); }
  public static class SpawnerData {
    public final net.minecraft.world.entity.EntityType<?> type = null;
    public final int minCount = 0, maxCount = 0;
    public SpawnerData(net.minecraft.world.entity.EntityType<?> t, int w, int min, int max) {}
    public net.minecraft.util.random.Weight getWeight() { throw new UnsupportedOperationException(); }
  }
}
