// Stand-in for NeoForge's MobSpawnEvent (net.neoforged.neoforge.event.entity.living): only the members the Polis mods call.
package net.neoforged.neoforge.event.entity.living;

import java.util.*;
import java.util.function.*;

public abstract class MobSpawnEvent extends net.neoforged.bus.api.Event {
  public static class SpawnPlacementCheck extends net.neoforged.bus.api.Event {
    public enum Result { SUCCEED, DEFAULT, FAIL }
    public net.minecraft.world.entity.MobSpawnType getSpawnType() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.level.ServerLevelAccessor getLevel() { throw new UnsupportedOperationException(); }
    public net.minecraft.core.BlockPos getPos() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.entity.EntityType<?> getEntityType() { throw new UnsupportedOperationException(); }
    public net.minecraft.util.RandomSource getRandom() { throw new UnsupportedOperationException(); }
    public void setResult(Result r) { throw new UnsupportedOperationException(); }
    public Result getResult() { throw new UnsupportedOperationException(); }
    public boolean getDefaultResult() { throw new UnsupportedOperationException(); }
  }
}
