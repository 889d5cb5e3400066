package net.lordedex.arms.make;

import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * The stamp lifecycle: turn a fresh piece of gear into one that carries a
 * {@link Make}, and keep its durability in line with that stamp.
 */
public final class Stamps {

    private Stamps() {
    }

    /** The stamp on the stack, or null for an empty or unstamped stack. */
    public static Make makeOf(final ItemStack stack) {
        return stack.isEmpty() ? null : stack.get(MakeRegistries.MAKE.get());
    }

    /** False for a stamped or ungraded piece. */
    public static boolean stamp(final ItemStack stack, final Process fallback,
                                final Player maker, final RandomSource random) {
        if (makeOf(stack) != null || !Gear.graded(stack)) {
            return false;
        }
        final MakeTuning t = MakeConfig.tuning();
        // Consumed: a process named on the stack is superseded by the stamp.
        final Process named = stack.remove(MakeRegistries.PROCESS.get());
        final Process process = named != null ? named : fallback;
        // One seed is drawn here and kept on the stamp. The grade, the multiplier and the repair
        // draws all come from it, so they repeat for the same piece.
        final long seed = random.nextLong();
        final Grade grade = GradeRule.made(process, seed, t);
        // Found gear, or gear made without a player, carries no maker.
        final Optional<Make.Maker> who = maker != null && process != Process.FOUND
                ? Optional.of(new Make.Maker(maker.getUUID(), maker.getGameProfile().getName()))
                : Optional.empty();
        // The floor of 1 gives a stack without durability a positive base budget.
        final int base = Math.max(1, stack.getMaxDamage());
        final Make make = new Make(grade, who, Gear.material(stack), process, seed, base);
        stack.set(MakeRegistries.MAKE.get(), make);
        // This runs straight after the stamp is set, so the ceiling matches the grade before
        // anything reads it.
        refresh(stack);
        return true;
    }

    /** Found gear: stamp it, then fade the drop to the condition's draw. */
    public static void found(final ItemStack stack, final RandomSource random) {
        final Gear.Kind kind = Gear.of(stack);
        if (kind == null) {
            return;
        }
        // Guns are not stamped, but they are still worn down.
        if (kind != Gear.Kind.GUN) {
            // This returns false for an ungraded piece. The wear below still applies to it.
            stamp(stack, Process.FOUND, null, random);
        }
        final MakeTuning.Condition c = MakeConfig.tuning().condition();
        final double condition = c.foundLow()
                + (c.foundHigh() - c.foundLow()) * random.nextDouble();
        // Damage is clamped to [0, max − 1], so a found piece never spawns broken. With max 250
        // and condition 0.6, damage is round(250 × 0.4) = 100. If max is 0, the clamp gives 0.
        final int max = stack.getMaxDamage();
        stack.setDamageValue(Math.max(0, Math.min(max - 1,
                (int) Math.round(max * (1.0 - condition)))));
    }

    /**
     * Carry a stamp across an upgrade. The grade, maker, process and seed come
     * with it, but the piece re-bases onto the new item's original budget.
     */
    public static void upgraded(final ItemStack from, final ItemStack to) {
        final Make make = makeOf(to);
        // If the item is the same, there is no upgrade and nothing to re-base.
        if (make == null || from.isEmpty() || from.getItem() == to.getItem()) {
            return;
        }
        final String material = Gear.material(to);
        to.set(MakeRegistries.MAKE.get(), new Make(make.grade(),
                make.maker(),
                // An item carrying no material keeps the one the stamp had
                // rather than going blank.
                material.isEmpty() ? make.material() : material,
                make.process(), make.seed(),
                RepairRule.rebased(make.baseMax(),
                        Gear.original(from), Gear.original(to))));
        refresh(to);
    }

    /**
     * Bring the max damage back in line with the stamp's grade, keeping the wear
     * under the new ceiling.
     */
    public static void refresh(final ItemStack stack) {
        final Make make = makeOf(stack);
        if (make == null) {
            return;
        }
        final int max = GradeRule.maxDurability(make.baseMax(), make.grade(), MakeConfig.tuning().bands());
        // If the ceiling already matches, the damage is left alone.
        if (stack.getMaxDamage() == max) {
            return;
        }
        final int damage = stack.getDamageValue();
        stack.set(DataComponents.MAX_DAMAGE, max);
        // Damage is pulled under the new ceiling only when it reaches it. That leaves one use
        // rather than a broken piece.
        if (damage >= max) {
            stack.setDamageValue(max - 1);
        }
    }

    /** The stamped piece's multiplier, or 1.0 for anything without a stamp. */
    public static double multiplier(final ItemStack stack) {
        final Make make = makeOf(stack);
        return make == null ? 1.0 : GradeRule.multiplier(make.grade(), make.seed(), MakeConfig.tuning().bands());
    }

    /** True for a stamped piece that has too little budget left to repair. */
    public static boolean wornOut(final ItemStack stack) {
        final Make make = makeOf(stack);
        return make != null
                && RepairRule.wornOut(make.baseMax(), Gear.original(stack), MakeConfig.tuning().repair());
    }
}
