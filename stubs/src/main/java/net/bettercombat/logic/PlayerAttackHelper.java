// Stand-in for Better Combat's PlayerAttackHelper (net.bettercombat.logic): only the members the Polis mods call.
package net.bettercombat.logic;

import java.util.*;
import java.util.function.*;

public class PlayerAttackHelper {
  public static net.bettercombat.api.AttackHand getCurrentAttack(net.minecraft.world.entity.player.Player p, int c) { throw new UnsupportedOperationException(); }
  public static double getRangeForItem(net.minecraft.world.entity.player.Player p, net.minecraft.world.item.ItemStack s) { throw new UnsupportedOperationException(); }
}
