package net.lordedex.api;

import java.util.UUID;

/** A named arm seen carried: what it is, its number (0 when unnumbered), who holds it and where. */
public record ArmSighting(String weapon, int serial, UUID holder, String holderName, String dimension,
        int x, int z, boolean wornOut) {

    /** What the records answer for a sighting: its serial, and whether it is a forgery. */
    public record Stamp(int serial, boolean forged) {}
}
