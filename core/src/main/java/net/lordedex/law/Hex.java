package net.lordedex.law;

/** The hex cells a hunt is laid in. */
public final class Hex {

    /**
     * across is the cell's diameter: radius 8 gives 16 blocks.
     */
    private Hex() {}

    /** The blocks across a cell of that radius. */
    public static int across(int radius) { return 2 * radius; }
}
