package net.lordedex.arms.make;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Shared steps of a repair: writing the outcome onto a stamped piece and
 * putting it into words.
 */
final class Repairs {

    /** Seed salts that keep the repair draws independent of one another. */
    static final long WORKSHOP_SALT = 1464816203L;
    static final long FIELD_SALT = 1179206988L;

    private static final double PERCENT = 100.0;

    private Repairs() {
    }

    /**
     * Writes the outcome onto the piece: the new base budget on the stamp, then
     * the ceiling, then the wear. The ceiling goes first so the damage is set
     * under it.
     */
    static void apply(final ItemStack piece, final Make make, final RepairRule.Outcome outcome) {
        piece.set(MakeRegistries.MAKE.get(), make.withBaseMax(outcome.baseMax()));
        piece.set(DataComponents.MAX_DAMAGE, outcome.maxDamage());
        piece.setDamageValue(outcome.damage());
    }

    /**
     * The repair message: how much life the piece has left, in percent of its
     * own ceiling, and how much the repair cost, in percent.
     */
    static Component said(final ItemStack piece, final RepairRule.Outcome outcome) {
        // The floor of 1 keeps an item with no durability from dividing by zero. With a ceiling of
        // 200 and damage 50, left is round(100 × 150 / 200) = 75.
        final int max = Math.max(1, piece.getMaxDamage());
        final long left = Math.round(PERCENT * (max - piece.getDamageValue()) / max);
        // lost is a fraction of the piece, so 0.125 reads as 13, because Math.round takes 12.5 up.
        final long worn = Math.round(outcome.lost() * PERCENT);
        return Component.translatable("polis_arms.make.repaired", left, worn);
    }
}
