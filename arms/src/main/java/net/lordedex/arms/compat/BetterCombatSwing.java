package net.lordedex.arms.compat;

import net.bettercombat.api.AttackHand;
import net.bettercombat.api.WeaponAttributes;
import net.bettercombat.logic.PlayerAttackHelper;
import net.bettercombat.logic.PlayerAttackProperties;
import net.bettercombat.logic.WeaponRegistry;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.lordedex.arms.rule.Swing;
import net.lordedex.arms.rule.WeaponKind;

/**
 * Reads the swing a Better Combat player is currently making.
 *
 * <p>This class names Better Combat types directly, so it must only be loaded when the mod is
 * installed.
 */
public final class BetterCombatSwing {
    private BetterCombatSwing() {}

    /** The swing being made and the weapon making it, the two reads always taken as a pair. */
    public record Landing(Swing swing, ItemStack stack) {
    }

    /** What the player is swinging now; a null swing and an empty stack when it cannot be known. */
    public static Landing landing(Player player) {
        // One read of the current attack feeds both fields, so the swing and the stack always
        // describe the same attack.
        AttackHand hand = current(player);
        return new Landing(swing(hand), stack(hand));
    }

    /** The current attack for the player's combo count, or null when Better Combat cannot tell. */
    private static AttackHand current(Player player) {
        if (player instanceof PlayerAttackProperties props) {
            try {
                // Any runtime failure here reads as no attack. The landing then carries a null
                // swing and an empty stack instead of the exception escaping.
                return PlayerAttackHelper.getCurrentAttack(player, props.getComboCount());
            } catch (RuntimeException swingNotLoaded) {
                return null;
            }
        }
        return null;
    }

    /** The hitbox Better Combat folds each attack into is the swing Arms already names. */
    private static Swing swing(AttackHand hand) {
        if (hand == null || hand.attack() == null || hand.attack().hitbox() == null) return null;
        // This switch has no default. A hitbox constant outside these three would throw here
        // rather than map to null.
        return switch (hand.attack().hitbox()) {
            case FORWARD_BOX -> Swing.THRUST;
            case HORIZONTAL_PLANE -> Swing.CUT;
            case VERTICAL_PLANE -> Swing.CHOP;
        };
    }

    /** The weapon making the attack, or an empty stack when there is none. */
    private static ItemStack stack(AttackHand hand) {
        return hand == null || hand.itemStack() == null ? ItemStack.EMPTY : hand.itemStack();
    }

    /** The category Better Combat knows the weapon by, mapped to one of ours. */
    public static WeaponKind kindOf(ItemStack stack) {
        // An empty hand never reaches the registry lookup and has no kind.
        if (stack.isEmpty()) {
            return null;
        }
        WeaponAttributes attributes = WeaponRegistry.getAttributes(stack);
        return attributes == null ? null : WeaponKind.ofCategory(attributes.category());
    }
}
