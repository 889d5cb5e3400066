package net.lordedex.arms.rule;

/**
  What something is made of.
*/
public enum Material
{
    /** No armour: a negative class. */
    FLESH,
    /** Class 0. */
    CLOTH,
    /** Class 1. */
    MAIL,
    /** Class 2 and above. */
    STEEL,
    /** A shield. */
    SHIELD;


    /**
     * -1 and below give FLESH, 0 gives CLOTH, 1 gives MAIL, and 2 and up give STEEL; this never
     * returns SHIELD.
     */
    public static Material ofClass(final int armourClass)
    {
        if (armourClass < 0)
            return FLESH;
        if (armourClass == 0)
            return CLOTH;
        return armourClass == 1 ? MAIL : STEEL;
    }


    /** The material at the given ordinal, or FLESH when out of range. */
    public static Material of(final int ordinal)
    {
        // Ordinals follow declaration order, so reordering the constants changes what a given
        // ordinal decodes to.
        final Material[] all = values();
        return ordinal >= 0 && ordinal < all.length ? all[ordinal] : FLESH;
    }
}
