// Stand-in for Better Combat's BetterCombatClientEvents (net.bettercombat.api.client): only the members the Polis mods call.
package net.bettercombat.api.client;

import java.util.*;
import java.util.function.*;

public class BetterCombatClientEvents {
  public static final net.bettercombat.api.event.Publisher<PlayerAttackHit> ATTACK_HIT = null;
  public interface PlayerAttackHit { void onPlayerAttackStart(net.minecraft.client.player.LocalPlayer p, net.bettercombat.api.AttackHand h, List<net.minecraft.world.entity.Entity> t, net.minecraft.world.entity.Entity c); }
}
