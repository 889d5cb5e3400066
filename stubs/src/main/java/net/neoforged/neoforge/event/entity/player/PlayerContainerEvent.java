// Stand-in for NeoForge's PlayerContainerEvent: a player's menu opening or closing.
package net.neoforged.neoforge.event.entity.player;

public abstract class PlayerContainerEvent extends PlayerEvent {
  private final net.minecraft.world.inventory.AbstractContainerMenu container;

  protected PlayerContainerEvent(net.minecraft.world.entity.player.Player player, net.minecraft.world.inventory.AbstractContainerMenu container) {
    super(player);
    this.container = container;
  }

  public net.minecraft.world.inventory.AbstractContainerMenu getContainer() {
    return container;
  }

  /** The menu is closing. */
  public static class Close extends PlayerContainerEvent {
    public Close(net.minecraft.world.entity.player.Player player, net.minecraft.world.inventory.AbstractContainerMenu container) {
      super(player, container);
    }
  }
}
