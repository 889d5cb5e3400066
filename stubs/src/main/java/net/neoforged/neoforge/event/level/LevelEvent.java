// Stand-in for NeoForge's LevelEvent (net.neoforged.neoforge.event.level): only the members the Polis mods call.
package net.neoforged.neoforge.event.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.biome.MobSpawnSettings;

public abstract class LevelEvent extends net.neoforged.bus.api.Event {
  public net.minecraft.world.level.LevelAccessor getLevel() { throw new UnsupportedOperationException(); }
  public static class PotentialSpawns extends LevelEvent implements net.neoforged.bus.api.ICancellableEvent {
    public net.minecraft.world.entity.MobCategory getMobCategory() { throw new UnsupportedOperationException(); }
    public net.minecraft.core.BlockPos getPos() { throw new UnsupportedOperationException(); }
    public List<MobSpawnSettings.SpawnerData> getSpawnerDataList() { throw new UnsupportedOperationException(); }
    public boolean removeSpawnerData(MobSpawnSettings.SpawnerData d) { throw new UnsupportedOperationException(); }
    public void addSpawnerData(MobSpawnSettings.SpawnerData d) { throw new UnsupportedOperationException(); }
  }
}
