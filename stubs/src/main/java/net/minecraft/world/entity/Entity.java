// Stand-in for Minecraft's Entity: a thing in a level with a position, rotations, motion and a box from its type.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.phys.*;
import net.minecraft.world.level.Level;

public abstract class Entity {
  private static int nextId;

  public int tickCount;
  public double xo, yo, zo;
  public boolean hurtMarked;
  public int invulnerableTime;
  private final EntityType<?> type;
  private Level level;
  private final int id = ++nextId;
  private UUID uuid = UUID.randomUUID();
  private double x, y, z;
  private float yRot, xRot;
  private Vec3 motion = Vec3.ZERO;
  /**
   * Starts on the ground, where a new Minecraft entity starts off it.
   */
  private boolean onGround = true;
  private boolean removed;
  private net.minecraft.nbt.CompoundTag persistentData;

  protected Entity(EntityType<?> type, Level level) {
    this.type = type;
    this.level = level;
  }

  public EntityType<?> getType() {
    return type;
  }

  /** One tick of the entity's own life, run by its level. */
  public void tick() {
    xo = x;
    yo = y;
    zo = z;
    tickCount++;
    if (invulnerableTime > 0) invulnerableTime--;
  }

  public Vec3 getEyePosition() {
    return new Vec3(x, y + type.eyeHeight(), z);
  }

  public Vec3 position() {
    return new Vec3(x, y, z);
  }

  public Vec3 getDeltaMovement() {
    return motion;
  }

  public void setDeltaMovement(double x, double y, double z) {
    motion = new Vec3(x, y, z);
  }

  /** The look from the rotations: yaw 0 faces +z, yaw 90 faces -x, pitch 90 faces down. */
  public Vec3 getViewVector(float partialTick) {
    // The partial tick is ignored; Minecraft blends the last and current rotations by it.
    double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
    return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
  }

  public Vec3 getLookAngle() {
    return getViewVector(1f);
  }

  public float getYRot() {
    return yRot;
  }

  public float getXRot() {
    return xRot;
  }

  public AABB getBoundingBox() {
    double half = type.width() / 2;
    return new AABB(x - half, y, z - half, x + half, y + type.height(), z + half);
  }

  public double distanceToSqr(Entity e) {
    double dx = x - e.x, dy = y - e.y, dz = z - e.z;
    return dx * dx + dy * dy + dz * dz;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getZ() {
    return z;
  }

  public int getBlockX() {
    return (int) Math.floor(x);
  }

  public int getBlockZ() {
    return (int) Math.floor(z);
  }

  public BlockPos blockPosition() {
    return BlockPos.containing(x, y, z);
  }

  public Level level() {
    return level;
  }

  /** Puts the entity in a level, as the level does when it is added. */
  public void setLevel(Level level) {
    this.level = level;
  }

  /** The type's name; a player answers its profile's. */
  public Component getName() {
    return new Name(type.name());
  }

  public boolean isAlive() {
    return !removed;
  }

  public boolean isRemoved() {
    return removed;
  }

  public boolean isSpectator() {
    return false;
  }

  /** No movement keys reach an entity here, so none sprints or crouches. */
  public boolean isSprinting() {
    return false;
  }

  public boolean onGround() {
    return onGround;
  }

  public void setOnGround(boolean onGround) {
    this.onGround = onGround;
  }

  public boolean isCrouching() {
    return false;
  }

  public boolean isPickable() {
    return !removed;
  }

  public boolean isAlliedTo(Entity e) {
    // Always false; Minecraft answers by team.
    return false;
  }

  public Entity getVehicle() {
    // No riding here: always null, as no entity can mount another.
    return null;
  }

  public boolean isPassengerOfSameVehicle(Entity e) {
    return false;
  }

  public net.minecraft.core.RegistryAccess registryAccess() {
    return level.registryAccess();
  }

  public net.minecraft.nbt.CompoundTag getPersistentData() {
    if (persistentData == null) persistentData = new net.minecraft.nbt.CompoundTag();
    return persistentData;
  }

  public UUID getUUID() {
    return uuid;
  }

  public void setUUID(UUID uuid) {
    this.uuid = uuid;
  }

  public int getId() {
    return id;
  }

  public net.minecraft.util.RandomSource getRandom() {
    // Draws from the level's source, where a Minecraft entity has its own.
    return level.getRandom();
  }

  public net.minecraft.server.MinecraftServer getServer() {
    return level instanceof net.minecraft.server.level.ServerLevel server ? server.getServer() : null;
  }

  /** A plain entity takes no damage. */
  public boolean hurt(net.minecraft.world.damagesource.DamageSource s, float a) {
    return false;
  }

  public net.minecraft.world.damagesource.DamageSources damageSources() {
    return level.damageSources();
  }

  public void discard() {
    removed = true;
  }

  public void moveTo(double x, double y, double z, float yr, float xr) {
    setPos(x, y, z);
    xo = x;
    yo = y;
    zo = z;
    yRot = yr;
    xRot = xr;
  }

  /** Turns to look from the eyes at the point. */
  public void lookAt(Vec3 at) {
    var eye = getEyePosition();
    double dx = at.x - eye.x, dy = at.y - eye.y, dz = at.z - eye.z;
    // Minecraft's lookAt also takes an anchor, eyes or feet; this one always aims from the eyes.
    moveTo(x, y, z, (float) Math.toDegrees(Math.atan2(-dx, dz)), (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
  }

  public void setPos(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  @Override
  public String toString() {
    return getName().getString() + "#" + id;
  }

  /** A name as plain text. */
  public record Name(String getString) implements Component {
    public MutableComponent copy() {
      return Component.empty().append(getString);
    }
  }
}
