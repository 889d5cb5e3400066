// Stand-in for NeoForge's AttackEntityEvent: a player is about to attack; cancelling stops the attack.
package net.neoforged.neoforge.event.entity.player;

/**
 * The target has no getter here, unlike NeoForge.
 */
public class AttackEntityEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
  private final net.minecraft.world.entity.player.Player player;
  private final net.minecraft.world.entity.Entity target;

  public AttackEntityEvent(net.minecraft.world.entity.player.Player player, net.minecraft.world.entity.Entity target) {
    this.player = player;
    this.target = target;
  }

  public net.minecraft.world.entity.player.Player getEntity() {
    return player;
  }
}
