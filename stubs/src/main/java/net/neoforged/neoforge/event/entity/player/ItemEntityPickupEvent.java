// Stand-in for NeoForge's ItemEntityPickupEvent: a player picked up a lying stack.
package net.neoforged.neoforge.event.entity.player;

public abstract class ItemEntityPickupEvent extends net.neoforged.bus.api.Event {
  private final net.minecraft.world.entity.player.Player player;

  protected ItemEntityPickupEvent(net.minecraft.world.entity.player.Player player) {
    this.player = player;
  }

  public net.minecraft.world.entity.player.Player getPlayer() {
    return player;
  }

  /** After the pickup, with a copy of the stack as it lay. */
  public static class Post extends ItemEntityPickupEvent {
    private final net.minecraft.world.item.ItemStack originalStack;

    public Post(net.minecraft.world.entity.player.Player player, net.minecraft.world.item.ItemStack originalStack) {
      super(player);
      this.originalStack = originalStack;
    }

    public net.minecraft.world.item.ItemStack getOriginalStack() {
      return originalStack;
    }
  }
}
