package net.lordedex.atmos.cast;

import net.lordedex.api.DarkZone;

/**
 * How native spawns are treated in each dark layer.
 */
public final class NightRule {

    /** One in this many rolls may swim. */
    public static final int WATER_ONE_IN = 4;

    /** How far below sea level a swimming spawn must be. */
    public static final int WATER_DEPTH = 5;

    /** What to do with one native spawn entry. */
    public enum Fate {

        /** Pass it through exactly as found. */
        KEEP,

        /** The mob has no place here at all. */
        DROP,

        /** Keep the mob, thin its weight. */
        SCALE
    }

    private NightRule() {
    }

    /**
     * Does this spawn swim: the roll hit and the height lies more than
     * {@link #WATER_DEPTH} below sea level.
     */
    public static boolean swims(int y, int seaLevel, int roll) {
        // A roll of 0 is the hit, so a roll drawn from 0 to WATER_ONE_IN - 1 hits one time in
        // four. The depth test is strict: with sea level 63, y must be 57 or lower.
        return roll == 0 && y < seaLevel - NightRule.WATER_DEPTH;
    }

    /** Does this layer replace the native spawns entirely? True from Ash down. */
    public static boolean replaces(int layer) {
        // The upper bound keeps indices past the table from counting as replacing layers.
        return layer >= Casts.ASH && layer < Casts.layers();
    }

    /**
     * The share of vanilla spawns a layer keeps: {@code maria} in Maria,
     * {@code rose} in the other shallow layers, none in the replacing layers,
     * and all outside the known layers.
     */
    public static double vanillaShare(int layer, double rose, double maria) {
        if (layer == -1 || layer < 0 || layer >= Casts.layers()) {
            return 1.0;
        }
        if (NightRule.replaces(layer)) {
            return 0.0;
        }
        // If "maria" is missing, indexOf is -1, which never matches a layer here, so Rose's share
        // applies.
        return layer == DarkZone.LAYER_WORDS.indexOf("maria") ? maria : rose;
    }

    /** Whether a spawn entry is kept, dropped or thinned. */
    public static Fate fate(int layer, String mob, double keepShare) {
        if (layer == -1 || layer < 0 || layer >= Casts.layers()) {
            return Fate.KEEP;
        }
        if (NightRule.replaces(layer)) {
            return Fate.DROP;
        }
        if (!NightRule.vanilla(mob)) {
            return Fate.KEEP;
        }
        // Only mobs in the minecraft namespace are ever thinned or dropped in shallow layers. A
        // share of 1 or more keeps them whole.
        if (keepShare >= 1.0) {
            return Fate.KEEP;
        }
        return keepShare <= 0.0 ? Fate.DROP : Fate.SCALE;
    }

    /** A weight scaled by the share, never below one. */
    public static int scaled(int weight, double share) {
        // Weight 10 at share 0.25 is 2.5, which rounds to 3. Weight 3 at share 0.1 is 0.3, which
        // rounds to 0 and is raised to 1. A scaled entry therefore never vanishes; a zero share
        // goes through DROP instead.
        return Math.max(1, (int) Math.round(weight * share));
    }

    /** Is this a vanilla mob? */
    public static boolean vanilla(String mob) {
        // Decided by the namespace prefix of the id alone.
        return mob.startsWith("minecraft:");
    }
}
