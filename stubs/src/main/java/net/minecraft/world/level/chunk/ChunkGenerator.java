// Stand-in for Minecraft's ChunkGenerator: a flat world of given layers under one biome, and the mobs that biome spawns.
package net.minecraft.world.level.chunk;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.state.BlockState;

public class ChunkGenerator {
  /** The stand-in's overworld: four layers of stone under plains. */
  public static final ChunkGenerator FLAT = new ChunkGenerator(net.minecraft.world.level.biome.Biomes.PLAINS,
      java.util.Collections.nCopies(4, net.minecraft.world.level.block.Blocks.STONE.defaultBlockState()));

  private final Holder<Biome> biome;
  /** The layers of a new chunk, from the world's floor up. */
  private final List<BlockState> layers;

  public ChunkGenerator(Holder<Biome> biome, List<BlockState> layers) {
    this.biome = biome;
    this.layers = List.copyOf(layers);
  }

  public Holder<Biome> getBiome() {
    return biome;
  }

  /** Lays the layers across a new chunk. */
  public void fill(LevelChunk chunk) {
    int floor = chunk.getLevel().getMinBuildHeight();
    for (int x = 0; x < 16; x++) {
      for (int z = 0; z < 16; z++) {
        for (int y = 0; y < layers.size(); y++) {
          BlockPos at = new BlockPos(chunk.getPos().x * 16 + x, floor + y, chunk.getPos().z * 16 + z);
          chunk.setBlockState(at, layers.get(y), false);
        }
      }
    }
  }

  /** The biome's own list; no structure here adds to it. */
  public WeightedRandomList<MobSpawnSettings.SpawnerData> getMobsAt(Holder<Biome> b, StructureManager s, MobCategory c, BlockPos p) {
    return b.value().getMobSettings().getMobs(c);
  }
}
