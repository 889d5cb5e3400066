// Stand-in for NeoForge's EntityJoinLevelEvent: an entity is about to be added to a level; cancelling keeps it out.
package net.neoforged.neoforge.event.entity;

public class EntityJoinLevelEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
  private final net.minecraft.world.entity.Entity entity;
  private final net.minecraft.world.level.Level level;
  private final boolean loadedFromDisk;

  public EntityJoinLevelEvent(net.minecraft.world.entity.Entity entity, net.minecraft.world.level.Level level, boolean loadedFromDisk) {
    this.entity = entity;
    this.level = level;
    this.loadedFromDisk = loadedFromDisk;
  }

  public boolean loadedFromDisk() {
    return loadedFromDisk;
  }

  public net.minecraft.world.level.Level getLevel() {
    return level;
  }

  public net.minecraft.world.entity.Entity getEntity() {
    return entity;
  }
}
