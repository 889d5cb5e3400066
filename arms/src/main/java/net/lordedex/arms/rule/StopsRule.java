package net.lordedex.arms.rule;

import java.util.ArrayList;
import java.util.List;

/**
  Which threats a piece stops, told back to the wearer as a word rather than a number.
*/
public final class StopsRule
{
    /** How often a piece holds against a threat, in words. */
    public enum Level
    {
        /** Holds at least {@code Words.stops} of the time. */
        STOPS,
        /** Holds at least {@code Words.often} of the time. */
        OFTEN,
        /** Holds at least {@code Words.sometimes} of the time. */
        SOMETIMES;
    }


    /**
      A threat, measured by the penetration of a {@link Reference} weapon.
    */
    public enum Threat
    {
        /**
         * Declaration order is the order of the list that of returns.
         */
        BLADE(Reference.SWORD),
        PISTOL(Reference.PISTOL),
        RIFLE(Reference.RIFLE);

        private final Reference reference;


        Threat(final Reference reference)
        {
            this.reference = reference;
        }


        /** The Reference whose penetration this threat strikes with. */
        public Reference reference() { return reference; }
    }


    /**
      A threat and how reliably it is stopped.
      @param threat what it holds against
      @param level  how much to count on it
    */
    public record Stop(Threat threat, Level level) {}

    private StopsRule()
    {
        //static only
    }


    /**
      What a piece of the given class stops.
      @param armourClass the class
      @param t           the tuning
      @return            the stops worth mentioning, in {@link Threat} order
    */
    public static List<Stop> of(final int armourClass, final Tuning t)
    {
        final List<Stop> stops = new ArrayList<>();
        for (final Threat threat : Threat.values())
        {
            final double holds = DamageRule.holds(armourClass, threat.reference().pen(t), t); //resolve's formula, no dice
            final Level level = levelOf(holds, t.words());
            // Threats whose holding chance is under the sometimes cut are left out, so the list
            // may be empty.
            if (level != null) stops.add(new Stop(threat, level));
        }
        return stops;
    }


    /**
      The word for a holding chance, or null where there's nothing to say.
      @param holds the holding chance
      @param w     the tuning tiers read from
      @return      the level
    */
    public static Level levelOf(final double holds, final Tuning.Words w)
    {
        // Tiers are tested from the top, so the cuts must run stops >= often >= sometimes. With
        // the defaults 0.75, 0.4 and 0.15, a chance of 0.5 reads OFTEN and 0.1 gives nothing.
        if (holds >= w.stops()) return Level.STOPS;
        if (holds >= w.often()) return Level.OFTEN;
        return holds >= w.sometimes() ? Level.SOMETIMES : null;
    }
}
