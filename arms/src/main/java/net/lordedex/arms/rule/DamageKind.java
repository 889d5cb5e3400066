package net.lordedex.arms.rule;

import java.util.Locale;

/**
  Kinds of damage. There are four, and armour resists each of them separately.
*/
public enum DamageKind
{
    /** Edge work: swords, axes. */
    SLASH,
    /** Point work: daggers, polearms, thrusts. */
    PIERCE,
    /** Force rather than edge or point: maces and anything blunt. */
    BLUNT,
    /** Gunpowder. */
    BALLISTIC;

    /** The lowercase id of this kind. */
    public String id()
    {
        // Locale.ROOT keeps ids such as "pierce" the same under any default locale.
        return name().toLowerCase(Locale.ROOT);
    }


    /** The kind with the given id, or null if none matches. */
    public static DamageKind of(String id)
    {
        // The match is exact and case-sensitive, so "Slash" or a null id matches nothing.
        for (final DamageKind kind : values())
            if (kind.id().equals(id))
                return kind;

        return null;
    }
}
