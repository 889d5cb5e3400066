// Stand-in for Minecraft's Blocks: the vanilla blocks the mods' data names and a world is built of, registered by id.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
  public static final Block AIR = register("air", new Block(Properties.of().noCollission()));
  public static final Block STONE = register("stone", new Block(Properties.of()));
  public static final Block OAK_LOG = register("oak_log", new Block(Properties.of()));
  public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().noCollission()));
  public static final Block GLOWSTONE = register("glowstone", new Block(Properties.of().lightLevel(s -> 15)));
  public static final Block SEA_LANTERN = register("sea_lantern", new Block(Properties.of().lightLevel(s -> 15)));
  public static final Block SHROOMLIGHT = register("shroomlight", new Block(Properties.of().lightLevel(s -> 15)));
  public static final Block LANTERN = register("lantern", new Block(Properties.of().noOcclusion().lightLevel(s -> 15)));
  public static final Block SPAWNER = register("spawner", new SpawnerBlock(Properties.of().noOcclusion()));
  public static final Block TRIAL_SPAWNER = register("trial_spawner", new TrialSpawnerBlock(Properties.of().noOcclusion()));
  public static final Block WHEAT = register("wheat", new CropBlock(Properties.of().noCollission()));
  /**
   * In this stub an oak sapling grows into a bare four-block column of oak logs, whereas
   * Minecraft's grows a full oak tree with leaves.
   */
  public static final Block OAK_SAPLING = register("oak_sapling", new SaplingBlock(OAK_LOG, Properties.of().noCollission()));

  private static Block register(String name, Block block) {
    BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
    return block;
  }
}
