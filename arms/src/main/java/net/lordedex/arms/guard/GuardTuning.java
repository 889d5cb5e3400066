/*
 * Holds every guard number in one immutable record, with the four per-weapon guard shares nested
 * inside it. DEFAULTS supplies the config's defaults and the snapshot used before the config
 * loads.
 */
package net.lordedex.arms.guard;

/**
 * The guard rule's numbers, as data.
 */
public record GuardTuning(
        int parryMillis,
        int toleranceMillis,
        int recoveryMillis,
        double frontDegrees,
        int staggerTicks,
        int staggerAmplifier,
        int riposteMillis,
        double riposte,
        int breakTicks,
        double guardSlow,
        boolean hyperArmour,
        int hyperMostTicks,
        Shares shares) {

    /**
     * The values follow the component order, so 275 is parryMillis and 32 is breakTicks.
     */
    public static final GuardTuning DEFAULTS = new GuardTuning(
            275, 50, 500, 120.0, 20, 1, 1_000, 1.25, 32, 0.35, true, 40, Shares.DEFAULTS
    );

    /**
     * How much of a blow each weapon kind holds, 0 to 1.
     */
    public record Shares(
            double dagger,
            double sword,
            double polearm,
            double heavy
    ) {
        public static final Shares DEFAULTS = new Shares(0.4, 0.6, 0.5, 0.7);
    }
}
