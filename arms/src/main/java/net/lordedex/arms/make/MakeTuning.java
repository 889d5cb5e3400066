package net.lordedex.arms.make;

/** the tuning as data, so balance is a config change rather than a build. */
public record MakeTuning(Bands bands, Ranges ranges, Weights found, Condition condition, Repair repair,
                         int scanTicks) {

    /**
     * bands must rise in order, since each grade's upper edge is the next grade's lower one;
     * scanTicks 20 is the inventory scan period.
     */
    public static final MakeTuning DEFAULTS = new MakeTuning(
            new Bands(-0.10, -0.03, 0.03, 0.08, 0.12, 0.25),
            new Ranges(new Range(-0.10, 0.03), new Range(-0.06, 0.08), new Range(-0.03, 0.12)),
            new Weights(35, 35, 25, 5),
            new Condition(0.80, 0.50, 0.50, 0.80),
            new Repair(0.30, 0.08, 0.12, 0.02, 0.04, 0.50, 0.40, 2),
            20);

    /** the multiplier bands of each grade. */
    public record Bands(double crudeLow, double standardLow, double fineLow,
                        double masterLow, double masterHigh, double masterDurability) {
        public double low(Grade grade) {
            return switch (grade) {
                case CRUDE -> crudeLow;
                case STANDARD -> standardLow;
                case FINE -> fineLow;
                case MASTERWORK -> masterLow;
            };
        }

        /**
         * the bands are contiguous: with the defaults fine runs from 0.03 up to 0.08, and only
         * masterwork has its own cap, masterHigh.
         */
        public double high(Grade grade) {
            return switch (grade) {
                case CRUDE -> standardLow;
                case STANDARD -> fineLow;
                case FINE -> masterLow;
                case MASTERWORK -> masterHigh;
            };
        }
    }

    /** the multiplier span each process may roll. */
    public record Ranges(Range crafting, Range create, Range quench) {
        /**
         * found pieces roll in the crafting span; only their grade ceiling differs.
         */
        public Range of(Process process) {
            return switch (process) {
                case CRAFTING, FOUND -> crafting;
                case CREATE -> create;
                case QUENCH -> quench;
            };
        }
    }

    public record Range(double low, double high) {}

    /** the relative weight each grade takes in a loot roll. */
    public record Weights(int crude, int standard, int fine, int master) {
        /**
         * weights are relative, not percentages; the defaults sum to 100, so masterwork comes up 5
         * times in 100.
         */
        public int of(Grade grade) {
            return switch (grade) {
                case CRUDE -> crude;
                case STANDARD -> standard;
                case FINE -> fine;
                case MASTERWORK -> master;
            };
        }
    }

    /** the melee condition span, and the one a loot roll draws a piece's worn-ness from. */
    public record Condition(double meleeFloor, double meleeFullFrom, double foundLow, double foundHigh) {}

    /**
     * field repair restores {@code fieldRestore} of the lowered maximum and costs a loss between
     * {@code fieldLossLow} and {@code fieldLossHigh} of the stamped capacity; the workshop costs between
     * {@code workshopLossLow} and {@code workshopLossHigh}, and masterwork takes only {@code masterworkLossShare}
     * of a loss. Below {@code wornOutBelow} of its original capacity a piece is worn out.
     */
    public record Repair(double fieldRestore,
                         double fieldLossLow, double fieldLossHigh,
                         double workshopLossLow, double workshopLossHigh,
                         double masterworkLossShare,
                         double wornOutBelow,
                         int workshopKitUses) {}
}
