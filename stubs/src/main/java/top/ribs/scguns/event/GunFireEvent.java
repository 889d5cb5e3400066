// Stand-in for Scorched Guns' GunFireEvent: a player pulls a gun's trigger.
package top.ribs.scguns.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class GunFireEvent extends net.neoforged.bus.api.Event {
  private final Player shooter;
  private final ItemStack stack;
  private final boolean client;

  protected GunFireEvent(Player shooter, ItemStack stack, boolean client) {
    this.shooter = shooter;
    this.stack = stack;
    this.client = client;
  }

  public Player getEntity() {
    return shooter;
  }

  public ItemStack getStack() {
    return stack;
  }

  public boolean isClient() {
    return client;
  }

  /** Before the shot leaves, on the side named: cancelled, it is not fired. */
  public static class Pre extends GunFireEvent implements net.neoforged.bus.api.ICancellableEvent {
    public Pre(Player shooter, ItemStack stack, boolean client) {
      super(shooter, stack, client);
    }
  }
}
