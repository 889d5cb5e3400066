package net.lordedex.land;

/** The strongholds of the war map. */
public final class Strongholds {

    /**
     * The Stronghold record's equality compares both layer and boss.
     */
    private Strongholds() {}

    /** A stronghold: the layer it stands in, and its boss's entity id (empty when it has none). */
    public record Stronghold(int layer, String boss) {}
}
