package net.lordedex.land;

/** The loot rolled in the dark zone's ruins. It is not part of this program, so nothing is listed. */
public final class ZoneLootRoll {

    private ZoneLootRoll() {}

    /**
     * Always false, so the LOOT leaf is never shown.
     */
    public static boolean listed() { return false; }
}
