package net.lordedex.arms.guard;

import net.lordedex.arms.rule.WeaponKind;

/**
 * When a guard is a parry, and how much a guard holds.
 */
public final class ParryRule {

    /** Stands for no known offset. */
    public static final long NO_OFFSET = Long.MAX_VALUE;

    private ParryRule() {
    }

    /** What a press was worth. */
    public record Press(long at, long offset) {
    }

    /**
     * How a blow met a guard.
     */
    public enum Outcome {
        PARRY,
        BLOCK
    }

    /**
     * When a press counts as made: never later than it arrived, and never earlier
     * than half the round trip plus the tolerance before that.
     */
    public static Press press(GuardTuning t, long arrived, long stamp, long offset, int pingMs) {
        // Say arrived 1000, stamp 900, offset -50, ping 60 and tolerance 50. Then kept is -50,
        // claimed is 850 and earliest is 1000 - 30 - 50 = 920, so at is 920. With NO_OFFSET, kept
        // equals the difference and at is 1000.
        long difference = arrived - stamp;
        long kept = Math.min(offset, difference);
        long claimed = stamp + kept;
        long earliest = arrived - Math.max(0, pingMs) / 2 - Math.max(0, t.toleranceMillis());
        return new Press(Math.max(earliest, Math.min(arrived, claimed)), kept);
    }

    /** Whether the guard was raised long enough after the last to open a window at all. */
    public static boolean opensWindow(GuardTuning t, long pressed, long previous) {
        // A previous of zero or less means no earlier guard. With 500 ms recovery, pressed 1400
        // after previous 1000 opens no window.
        return previous <= 0 || pressed - previous >= t.recoveryMillis();
    }

    /**
     * Whether a hit met a guard inside its window, and so was parried rather
     * than blocked.
     */
    public static Outcome meet(GuardTuning t, long now, long pressed, boolean window, boolean parryable) {
        return meet(t, now, pressed, window, parryable, 0);
    }

    /**
     * As {@link #meet(GuardTuning, long, long, boolean, boolean)}, with
     * {@code bladeMillis} added to the window; the window never goes below zero.
     */
    public static Outcome meet(GuardTuning t, long now, long pressed, boolean window, boolean parryable,
            int bladeMillis) {
        long since = now - pressed;
        // A hit landing before the press blocks. A negative bladeMillis can shrink the window to
        // 0, which leaves only a hit in the same millisecond as the press to parry.
        if (window && parryable && since >= 0 && since <= Math.max(0, t.parryMillis() + bladeMillis)) {
            return Outcome.PARRY;
        }
        return Outcome.BLOCK;
    }

    /** How much of a hit this weapon is a guard for. */
    public static double share(GuardTuning t, WeaponKind kind) {
        if (kind == null) {
            return 0;
        }
        var s = t.shares();
        // There is no default, so a new WeaponKind will not compile here until it is given a
        // share.
        return switch (kind) {
            case DAGGER -> s.dagger();
            case SWORD -> s.sword();
            case POLEARM -> s.polearm();
            case HEAVY -> s.heavy();
            // Neither is a guard.
            case AXE, BLUNT -> 0;
        };
    }

    /**
     * A share set to 0 in the config turns that kind's guard off. The client checks this before
     * raising a guard.
     */
    public static boolean guards(GuardTuning t, WeaponKind kind) {
        return share(t, kind) > 0;
    }

    /** Whether what strikes smashes a guard rather than being met by one. */
    public static boolean breaks(WeaponKind striking, boolean bash) {
        // A bash breaks whatever strikes. HEAVY both guards and breaks.
        return bash || striking == WeaponKind.AXE || striking == WeaponKind.HEAVY;
    }

    /**
     * Whether a swing carries itself through, by its weapon's class.
     */
    public static boolean hyperArmour(GuardTuning t, WeaponKind kind) {
        return t.hyperArmour() && (kind == WeaponKind.HEAVY || kind == WeaponKind.POLEARM);
    }

    /** The swing's own length, clamped to the configured most. */
    public static int hyperTicks(GuardTuning t, double swingTicks) {
        // This also catches NaN, which fails every comparison.
        if (!(swingTicks > 0)) {
            return 0;
        }
        // Partial ticks round up. With a most of 40, 12.3 gives 13 and 55 gives 40.
        return (int) Math.min(t.hyperMostTicks(), Math.ceil(swingTicks));
    }
}
