package net.lordedex.client;

import java.util.Locale;

/**
 * The steps of carried weight at which a load starts to tell. No weight system is part of this program, so
 * there are none and the guide's weight leaf stays hidden.
 */
public final class Encumbrance {

    private Encumbrance() {}

    /** The load steps, lightest first, or null without a weight system. */
    public static double[] steps() { return null; }

    /** A step as the text writes it: whole numbers without decimals, the rest to one place. */
    public static String figureOf(double step) {
        // Locale.ROOT keeps '.' whatever the player's locale: 12.0 is written 12, 7.5 as 7.5.
        return step == Math.rint(step) ? String.valueOf((long) step) : String.format(Locale.ROOT, "%.1f", step);
    }

    /** The share of the first step from which the HUD shows the load; nought without a weight system. */
    public static int shownFromPercent() { return 0; }
}
