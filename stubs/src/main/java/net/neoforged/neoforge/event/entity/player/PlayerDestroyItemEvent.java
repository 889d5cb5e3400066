// Stand-in for NeoForge's PlayerDestroyItemEvent: a player's item broke; the stack as it was before it went.
package net.neoforged.neoforge.event.entity.player;

public class PlayerDestroyItemEvent extends net.neoforged.bus.api.Event {
  private final net.minecraft.world.entity.player.Player player;
  private final net.minecraft.world.item.ItemStack original;

  public PlayerDestroyItemEvent(net.minecraft.world.entity.player.Player player, net.minecraft.world.item.ItemStack original) {
    this.player = player;
    this.original = original;
  }

  public net.minecraft.world.item.ItemStack getOriginal() {
    return original;
  }

  public net.minecraft.world.entity.player.Player getEntity() {
    return player;
  }
}
