// Stand-in for NeoForge's ItemExpireEvent: a lying stack reached its lifespan; extra life given keeps it longer.
package net.neoforged.neoforge.event.entity.item;

public class ItemExpireEvent extends net.neoforged.bus.api.Event {
  private final net.minecraft.world.entity.item.ItemEntity entity;
  private int extraLife;

  public ItemExpireEvent(net.minecraft.world.entity.item.ItemEntity entity) {
    this.entity = entity;
  }

  public net.minecraft.world.entity.item.ItemEntity getEntity() {
    return entity;
  }

  public int getExtraLife() {
    return extraLife;
  }

  public void setExtraLife(int extraLife) {
    this.extraLife = extraLife;
  }
}
