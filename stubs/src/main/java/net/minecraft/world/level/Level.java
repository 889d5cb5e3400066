// Stand-in for Minecraft's Level (net.minecraft.world.level): only the members the Polis mods call.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.*;

public abstract class Level implements LevelAccessor {
  public static final ResourceKey<Level> OVERWORLD = null;
  public final boolean isClientSide = false;
  public boolean isClientSide() { throw new UnsupportedOperationException(); }
  public long getGameTime() { throw new UnsupportedOperationException(); }
  public int getMinBuildHeight() { throw new UnsupportedOperationException(); }
  public ResourceKey<Level> dimension() { throw new UnsupportedOperationException(); }
  public void playSound(net.minecraft.world.entity.player.Player p, BlockPos pos, net.minecraft.sounds.SoundEvent s, net.minecraft.sounds.SoundSource c, float v, float pi) { throw new UnsupportedOperationException(); }
  public void playSound(net.minecraft.world.entity.player.Player p, double x, double y, double z, net.minecraft.sounds.SoundEvent s, net.minecraft.sounds.SoundSource c, float v, float pi) { throw new UnsupportedOperationException(); }
  public void broadcastEntityEvent(Entity e, byte b) { throw new UnsupportedOperationException(); }
  public <T extends Entity> List<T> getEntitiesOfClass(Class<T> c, net.minecraft.world.phys.AABB box, Predicate<? super T> p) { throw new UnsupportedOperationException(); }
  public net.minecraft.util.RandomSource getRandom() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.level.block.state.BlockState getBlockState(BlockPos p) { throw new UnsupportedOperationException(); }
  public boolean isLoaded(BlockPos p) { throw new UnsupportedOperationException(); }
  public boolean noCollision(net.minecraft.world.phys.AABB b) { throw new UnsupportedOperationException(); }
  public int getBrightness(LightLayer l, BlockPos p) { throw new UnsupportedOperationException(); }
  public net.minecraft.core.RegistryAccess registryAccess() { throw new UnsupportedOperationException(); }
}
