// Stand-in for Minecraft's ChunkGenerator (net.minecraft.world.level.chunk): only the members the Polis mods call.
package net.minecraft.world.level.chunk;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.biome.*;

public abstract class ChunkGenerator {
  public net.minecraft.util.random.WeightedRandomList<MobSpawnSettings.SpawnerData> getMobsAt(net.minecraft.core.Holder<Biome> b, net.minecraft.world.level.StructureManager s, net.minecraft.world.entity.MobCategory c, net.minecraft.core.BlockPos p) { throw new UnsupportedOperationException(); }
}
