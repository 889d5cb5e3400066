// Stand-in for NeoForge's PlayerEvent: events about one player.
package net.neoforged.neoforge.event.entity.player;

public abstract class PlayerEvent extends net.neoforged.bus.api.Event {
  private final net.minecraft.world.entity.player.Player player;

  protected PlayerEvent(net.minecraft.world.entity.player.Player player) {
    this.player = player;
  }

  public net.minecraft.world.entity.player.Player getEntity() {
    return player;
  }

  public static class ItemCraftedEvent extends PlayerEvent {
    private final net.minecraft.world.item.ItemStack crafting;
    private final net.minecraft.world.Container inventory;

    public ItemCraftedEvent(net.minecraft.world.entity.player.Player player, net.minecraft.world.item.ItemStack crafting, net.minecraft.world.Container inventory) {
      super(player);
      this.crafting = crafting;
      this.inventory = inventory;
    }

    public net.minecraft.world.item.ItemStack getCrafting() {
      return crafting;
    }

    public net.minecraft.world.Container getInventory() {
      return inventory;
    }
  }

  public static class PlayerLoggedOutEvent extends PlayerEvent {
    public PlayerLoggedOutEvent(net.minecraft.world.entity.player.Player player) {
      super(player);
    }
  }
}
