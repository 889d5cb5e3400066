// Stand-in for Minecraft's Level: a dimension's world, with its entities, game time and random source.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;

public abstract class Level implements LevelAccessor {
  public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
  public final boolean isClientSide;
  private final ResourceKey<Level> dimension;
  private final net.minecraft.util.RandomSource random;
  private final List<Entity> entities = new ArrayList<>();
  private final net.minecraft.world.damagesource.DamageSources damageSources = new net.minecraft.world.damagesource.DamageSources();
  private final net.minecraft.core.RegistryAccess registryAccess = new net.minecraft.core.RegistryAccess() {};
  private long gameTime;
  /** The lowest block of every level, as the overworld's. */
  private static final int MIN_BUILD_HEIGHT = -64;

  protected Level(ResourceKey<Level> dimension, boolean clientSide, long seed) {
    this.dimension = dimension;
    this.isClientSide = clientSide;
    this.random = net.minecraft.util.RandomSource.create(seed);
  }

  public boolean isClientSide() {
    return isClientSide;
  }

  public long getGameTime() {
    return gameTime;
  }

  /** One game tick: the clock, then every entity, each player's tick told to the game bus. */
  public void tick() {
    gameTime++;
    for (Entity entity : List.copyOf(entities)) {
      entity.tick();
      if (entity instanceof net.minecraft.world.entity.player.Player player) net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.PlayerTickEvent.Post(player));
    }
    entities.removeIf(Entity::isRemoved);
  }

  /** Adds an entity to this level unless the game bus cancels its joining. */
  public boolean addFreshEntity(Entity e) {
    e.setLevel(this);
    if (net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.EntityJoinLevelEvent(e, this, false)).isCanceled()) return false;
    entities.add(e);
    return true;
  }

  public List<Entity> getEntities() {
    return Collections.unmodifiableList(entities);
  }

  public net.minecraft.world.damagesource.DamageSources damageSources() {
    return damageSources;
  }

  public int getMinBuildHeight() {
    // Always -64 here, while Minecraft takes it from the dimension type, so the nether's is 0.
    return MIN_BUILD_HEIGHT;
  }

  public ResourceKey<Level> dimension() {
    return dimension;
  }

  /** Heard by no client in this process. */
  public void playSound(net.minecraft.world.entity.player.Player p, BlockPos pos, net.minecraft.sounds.SoundEvent s, net.minecraft.sounds.SoundSource c, float v, float pi) {}

  /** Heard by no client in this process. */
  public void playSound(net.minecraft.world.entity.player.Player p, double x, double y, double z, net.minecraft.sounds.SoundEvent s, net.minecraft.sounds.SoundSource c, float v, float pi) {}

  /** Seen by no client in this process, as no client here draws what an entity event shows (a shield knocked aside, say). */
  public void broadcastEntityEvent(Entity e, byte b) {}

  public <T extends Entity> List<T> getEntitiesOfClass(Class<T> c, net.minecraft.world.phys.AABB box, Predicate<? super T> p) {
    var found = new ArrayList<T>();
    for (Entity e : entities) {
      if (c.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && p.test(c.cast(e))) found.add(c.cast(e));
    }
    return found;
  }

  public net.minecraft.util.RandomSource getRandom() {
    return random;
  }

  /** The loaded chunk holding that place, or null; a level without chunks of its own holds only air. */
  protected net.minecraft.world.level.chunk.LevelChunk chunkAt(BlockPos p) {
    return null;
  }

  public net.minecraft.world.level.block.state.BlockState getBlockState(BlockPos p) {
    var chunk = chunkAt(p);
    // Gives plain air wherever no chunk is held, even outside build height, where Minecraft gives
    // void air.
    return chunk == null ? net.minecraft.world.level.block.Blocks.AIR.defaultBlockState() : chunk.getBlockState(p);
  }

  public boolean isLoaded(BlockPos p) {
    return chunkAt(p) != null;
  }

  public int getHeight(net.minecraft.world.level.levelgen.Heightmap.Types t, int x, int z) {
    var chunk = chunkAt(new BlockPos(x, 0, z));
    return (chunk == null ? getMinBuildHeight() - 1 : chunk.getHeight(t, x, z)) + 1;
  }

  public net.minecraft.core.RegistryAccess registryAccess() {
    return registryAccess;
  }
}
