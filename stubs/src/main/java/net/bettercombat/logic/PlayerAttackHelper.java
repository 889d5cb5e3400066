// Stand-in for Better Combat's PlayerAttackHelper: the attack a player's combo has reached, and a weapon's reach.
package net.bettercombat.logic;

import net.bettercombat.api.AttackHand;
import net.bettercombat.api.WeaponAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PlayerAttackHelper {
  /** The main hand's attack the combo has reached, going round its attacks; null when it holds no Better Combat weapon. */
  public static AttackHand getCurrentAttack(Player p, int combo) {
    ItemStack stack = p.getMainHandItem();
    WeaponAttributes attributes = WeaponRegistry.getAttributes(stack);
    if (attributes == null || attributes.attacks().length == 0) return null;
    return new AttackHand(attributes.attacks()[combo % attributes.attacks().length], stack);
  }

  /** The weapon's own attack range, or the player's reach when Better Combat knows no weapon there. */
  public static double getRangeForItem(Player p, ItemStack s) {
    WeaponAttributes attributes = WeaponRegistry.getAttributes(s);
    return attributes == null ? p.entityInteractionRange() : attributes.attackRange();
  }
}
