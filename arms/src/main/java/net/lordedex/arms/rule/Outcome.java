package net.lordedex.arms.rule;

/**
  What a hit resolved to against an armour piece.
*/
public enum Outcome
{
    /** An unrolled hit reported as grazed. */
    GRAZED,
    /** An unrolled hit: bare skin, or blunt against armour. */
    HIT,
    /** Went through the armour. */
    PENETRATED,
    /** Stopped by the armour; only blunt force carries through, and the wearer is staggered. */
    STOPPED;


    /** The outcome at the given ordinal, or HIT when out of range. */
    public static Outcome of(final int ordinal)
    {
        final Outcome[] all = values();
        // Any ordinal outside 0..3 falls back to HIT, and reordering the constants changes what an
        // ordinal decodes to.
        return ordinal >= 0 && ordinal < all.length ? all[ordinal] : HIT;
    }
}
