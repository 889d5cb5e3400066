package net.lordedex.arms.make;

/**
 * The grading roll, and its value.
 *
 * <p>A grade is a band over the piece's own figures (see {@link MakeTuning.Bands}); the
 * multiplier within it is worked out from the seed each time it is asked.</p>
 */
public final class GradeRule {
    /**
     * The salts keep the three rolls from one seed apart. Changing one re-rolls every existing
     * piece.
     */
    private static final long SALT_MADE = 1296122958L;
    private static final long SALT_FOUND = 1179604302L;
    private static final long SALT_PLACE = 1347174723L;

    private static final long GOLDEN = 0x9E3779B97F4A7C15L;
    /**
     * Scaling the top 53 bits by 2^-53 gives a double in [0, 1), never 1.
     */
    private static final double TO_UNIT = 1.0 / (1L << 53);

    private GradeRule() {}

    /**
     * The grade a piece gets from the way it was made. Found pieces don't use the ranges — see {@link #found}.
     */
    public static Grade made(Process process, long seed, MakeTuning t) {
        if (process == Process.FOUND) return found(seed, t.found());
        var range = t.ranges().of(process);
        // The share the process roll lands on, triangular between the range's own ends.
        double share = range.low() + (range.high() - range.low()) * triangular(seed, SALT_MADE);
        // Never above the way's own ceiling.
        return Grade.min(bandOf(share, t.bands()), process.ceiling());
    }

    /**
     * The grade a found piece gets: the weights alone. With no positive weight it is standard.
     */
    public static Grade found(long seed, MakeTuning.Weights weights) {
        int total = 0;
        for (Grade g : Grade.values()) total += Math.max(0, weights.of(g));
        if (total <= 0) return Grade.STANDARD;
        // Negative weights count as zero. Example: weights 2, 5, 2, 1 give a total of 10. A draw
        // of 0.35 gives 3.5, which goes past CRUDE (1.5 left) and lands in STANDARD (-3.5).
        double pick = uniform(seed, SALT_FOUND) * total;
        for (Grade g : Grade.values()) {
            pick -= Math.max(0, weights.of(g));
            if (pick < 0) return g;
        }
        // This is only reached if rounding lifts the pick to the full total.
        return Grade.MASTERWORK;
    }

    /** The grade a share of the base figures falls in. */
    public static Grade bandOf(double share, MakeTuning.Bands bands) {
        if (share < bands.standardLow()) return Grade.CRUDE;
        if (share < bands.fineLow()) return Grade.STANDARD;
        if (share < bands.masterLow()) return Grade.FINE;
        return Grade.MASTERWORK;
    }

    /**
     * The value a piece of this grade has: a factor on the base figures. The add-on within the
     * grade's band uses the triangular distribution — two draws averaged — so the values bunch
     * around the middle of their band.
     */
    public static double multiplier(Grade grade, long seed, MakeTuning.Bands bands) {
        double low = bands.low(grade), high = bands.high(grade);
        // Example: a band from 0.1 to 0.3 with a draw of 0.5 gives 1.2. SALT_PLACE keeps this
        // separate from the grade roll on the same seed.
        return 1.0 + low + (high - low) * triangular(seed, SALT_PLACE);
    }

    /** The smallest value a piece of this grade has. */
    public static double lowest(Grade grade, MakeTuning.Bands bands) {
        return 1.0 + bands.low(grade);
    }

    /** The highest value a piece of this grade reaches. */
    public static double highest(Grade grade, MakeTuning.Bands bands) {
        return 1.0 + bands.high(grade);
    }

    /** The durability an item of this grade has: its base figure, plus the masterwork's share when it has one. */
    public static int maxDurability(int baseMax, Grade grade, MakeTuning.Bands bands) {
        // A base below 1 is taken as 1. Example: base 250 with a masterDurability of 0.2 gives
        // 300.
        int base = Math.max(1, baseMax);
        if (grade != Grade.MASTERWORK) return base;
        return Math.max(1, (int) Math.round(base * (1.0 + bands.masterDurability())));
    }

    /**
     * The share of its blow a blade still hits with: full from meleeFullFrom up, falling
     * linearly to the floor at no durability left.
     */
    public static double conditionFactor(double condition, MakeTuning.Condition c) {
        double pinned = Math.max(0.0D, Math.min(1.0D, condition));
        // A threshold of zero or less means no wear loss. Example: floor 0.5, full from 0.4 and
        // condition 0.2 give worn 0.5, which gives 0.75.
        double worn = c.meleeFullFrom() <= 0.0D
            ? 1.0D : Math.min(1.0D, pinned / c.meleeFullFrom());
        return c.meleeFloor() + (1.0D - c.meleeFloor()) * worn;
    }

    // The generator: a fixed SplitMix64-style mix, so one seed and salt give the same value
    // on every machine.

    public static double uniform(long seed, long salt) {
        long z = seed + salt * GOLDEN;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        z ^= z >>> 31;
        return (z >>> 11) * TO_UNIT;
    }

    /** Two draws averaged: a triangular distribution over the unit range. */
    public static double triangular(long seed, long salt) {
        // Both salt and salt + 1 are drawn, so two salts must never sit one apart.
        return (uniform(seed, salt) + uniform(seed, salt + 1)) / 2.0;
    }
}
