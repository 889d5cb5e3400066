package net.lordedex.land;

import net.lordedex.api.DarkZone;

/** The dark zone's bands, one a layer. */
public final class Veil {

    private Veil() {}

    /**
     * DarkRings clamps to the same count minus one, so the last band is the heart.
     */
    public static int bands() { return DarkZone.LAYER_WORDS.size(); }
}
