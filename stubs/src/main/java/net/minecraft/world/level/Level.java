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
  /** How many blocks high a level is built, and how far out from the origin it reaches. */
  private static final int BUILD_HEIGHT = 384, WORLD_LIMIT = 30_000_000;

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
    return MIN_BUILD_HEIGHT;
  }

  public ResourceKey<Level> dimension() {
    return dimension;
  }

  /** Heard by no client in this process. */
  public void playSound(net.minecraft.world.entity.player.Player p, BlockPos pos, net.minecraft.sounds.SoundEvent s, net.minecraft.sounds.SoundSource c, float v, float pi) {}

  /** Heard by no client in this process. */
  public void playSound(net.minecraft.world.entity.player.Player p, double x, double y, double z, net.minecraft.sounds.SoundEvent s, net.minecraft.sounds.SoundSource c, float v, float pi) {}

  public void broadcastEntityEvent(Entity e, byte b) { throw new UnsupportedOperationException(); }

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

  public net.minecraft.world.level.block.state.BlockState getBlockState(BlockPos p) { throw new UnsupportedOperationException(); }
  /** Within the world's bounds: its build height and the horizontal limit; the stand-in's levels keep every chunk loaded. */
  public boolean isLoaded(BlockPos p) {
    return p.getY() >= MIN_BUILD_HEIGHT && p.getY() < MIN_BUILD_HEIGHT + BUILD_HEIGHT && Math.abs(p.getX()) < WORLD_LIMIT && Math.abs(p.getZ()) < WORLD_LIMIT;
  }
  public boolean noCollision(net.minecraft.world.phys.AABB b) { throw new UnsupportedOperationException(); }
  public int getBrightness(LightLayer l, BlockPos p) { throw new UnsupportedOperationException(); }

  public net.minecraft.core.RegistryAccess registryAccess() {
    return registryAccess;
  }
}
