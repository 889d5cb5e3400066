package net.lordedex.law;

/**
 * The ways of turning renegade. The law is not part of this program, so no kind has a window, a debt, a
 * bounty or a hunt cell: each figure is nought.
 */
public enum RenegadeKind {
    /**
     * The only kind, so first() always returns BLOOD.
     */
    BLOOD;

    /** The kind the guide speaks of first. */
    public static RenegadeKind first() { return values()[0]; }

    /** How long the deed stays fresh, in milliseconds. */
    public long window() { return 0; }

    /** How long before the mark lapses, in milliseconds. */
    public long lapseMillis() { return 0; }

    /** What the renegade owes at that price index. */
    public long debt(double priceIndex) { return 0; }

    /** What the head is worth at that price index. */
    public long bounty(double priceIndex) { return 0; }

    /** The radius of the hunt cell the renegade is looked for in, in blocks. */
    public int cell() { return 0; }
}
