// Stand-in for Minecraft's Entity (net.minecraft.world.entity): only the members the Polis mods call.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.level.Level;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public abstract class Entity {
  public int tickCount;
  public double xo, yo, zo;
  public boolean hurtMarked;
  public int invulnerableTime;
  public Vec3 getEyePosition() { throw new UnsupportedOperationException(); }
  public Vec3 position() { throw new UnsupportedOperationException(); }
  public Vec3 getDeltaMovement() { throw new UnsupportedOperationException(); }
  public void setDeltaMovement(double x, double y, double z) { throw new UnsupportedOperationException(); }
  public Vec3 getViewVector(float f) { throw new UnsupportedOperationException(); }
  public Vec3 getLookAngle() { throw new UnsupportedOperationException(); }
  public AABB getBoundingBox() { throw new UnsupportedOperationException(); }
  public double distanceToSqr(Entity e) { throw new UnsupportedOperationException(); }
  public double getX() { throw new UnsupportedOperationException(); }
  public double getY() { throw new UnsupportedOperationException(); }
  public double getZ() { throw new UnsupportedOperationException(); }
  public int getBlockX() { throw new UnsupportedOperationException(); }
  public int getBlockZ() { throw new UnsupportedOperationException(); }
  public BlockPos blockPosition() { throw new UnsupportedOperationException(); }
  public Level level() { throw new UnsupportedOperationException(); }
  public Component getName() { throw new UnsupportedOperationException(); }
  public boolean isAlive() { throw new UnsupportedOperationException(); }
  public boolean isSpectator() { throw new UnsupportedOperationException(); }
  public boolean isSprinting() { throw new UnsupportedOperationException(); }
  public boolean onGround() { throw new UnsupportedOperationException(); }
  public boolean isCrouching() { throw new UnsupportedOperationException(); }
  public boolean isPickable() { throw new UnsupportedOperationException(); }
  public boolean isAlliedTo(Entity e) { throw new UnsupportedOperationException(); }
  public Entity getVehicle() { throw new UnsupportedOperationException(); }
  public boolean isPassengerOfSameVehicle(Entity e) { throw new UnsupportedOperationException(); }
  public net.minecraft.core.RegistryAccess registryAccess() { throw new UnsupportedOperationException(); }
  public net.minecraft.nbt.CompoundTag getPersistentData() { throw new UnsupportedOperationException(); }
  public UUID getUUID() { throw new UnsupportedOperationException(); }
  public int getId() { throw new UnsupportedOperationException(); }
  public net.minecraft.util.RandomSource getRandom() { throw new UnsupportedOperationException(); }
  public net.minecraft.server.MinecraftServer getServer() { throw new UnsupportedOperationException(); }
  public void playSound(net.minecraft.sounds.SoundEvent s, float v, float p) { throw new UnsupportedOperationException(); }
  public boolean hurt(net.minecraft.world.damagesource.DamageSource s, float a) { throw new UnsupportedOperationException(); }
  public net.minecraft.world.damagesource.DamageSources damageSources() { throw new UnsupportedOperationException(); }
  public void discard() { throw new UnsupportedOperationException(); }
  public void moveTo(double x, double y, double z, float yr, float xr) { throw new UnsupportedOperationException(); }
}
