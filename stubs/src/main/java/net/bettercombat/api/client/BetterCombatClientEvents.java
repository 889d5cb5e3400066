// Stand-in for Better Combat's BetterCombatClientEvents: the client's hook for a swing that met bodies.
package net.bettercombat.api.client;

import java.util.List;

public class BetterCombatClientEvents {
  public static final net.bettercombat.api.event.Publisher<PlayerAttackHit> ATTACK_HIT = new net.bettercombat.api.event.Publisher<>();

  public interface PlayerAttackHit {
    void onPlayerAttackHit(net.minecraft.client.player.LocalPlayer player, net.bettercombat.api.AttackHand hand, List<net.minecraft.world.entity.Entity> targets, net.minecraft.world.entity.Entity cursorTarget);
  }
}
