package net.lordedex.arms.rule;

import java.util.Locale;

/**
  Where a body is struck. See {@link ZoneRule} for how a strike is placed.
*/
public enum Zone
{
    HEAD,
    /** Head, struck from the front. */
    FACE,
    TORSO,
    ARMS,
    LEGS,
    FEET;


    public String id()
    {
        // Locale.ROOT keeps ids the same under any default locale.
        return name().toLowerCase(Locale.ROOT);
    }


    /** A strike to the head, face included. */
    public boolean head()
    {
        // Head checks must go through this, since a frontal head strike is placed as FACE, not
        // HEAD.
        return this == HEAD || this == FACE;
    }


    /** A strike to a limb: arms, legs or feet. */
    public boolean limb()
    {
        return this == ARMS || this == LEGS || this == FEET;
    }


    /** The zone with the given id, or null if none matches. */
    public static Zone of(final String id)
    {
        // The match is case-sensitive, and a null id matches nothing.
        for (final Zone zone : values())
            if (zone.id().equals(id))
                return zone;
        return null;
    }
}
