package net.lordedex.arms.rule;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
  What a piece protects with: its class, the zones it covers, its resist per damage kind, and the
  share of force that still reaches the body when it stops a strike.
*/
public record Protection(int armourClass, Set<Zone> zones, Map<DamageKind, Double> resist, double bluntThrough)
{
    public Protection
    {
        // EnumSet.copyOf and the EnumMap copy constructor throw on an empty plain collection,
        // hence the isEmpty checks. The copies are immutable, so later edits to the caller's set
        // or map do not reach this record. A null set, map, zone or key throws, and so does a null
        // resist value.
        zones = zones.isEmpty() ? Set.of() : Set.copyOf(EnumSet.copyOf(zones));
        resist = resist.isEmpty() ? Map.of() : Map.copyOf(new EnumMap<>(resist));
    }


    /**
      The share of a {@link DamageKind} resisted by this protection. Defaults to 0.
      @param kind the damage type to check
      @return the share resisted
    */
    public double resist(final DamageKind kind)
    {
        return resist.getOrDefault(kind, 0.0);
    }


    /**
      Whether this protection covers the given zone. An empty zones set covers nothing.
      @param zone the zone to check coverage for
      @return true if this protection covers the zone
    */
    public boolean covers(final Zone zone)
    {
        return zones.contains(zone);
    }


    /**
      The protection that answers a zone: the highest-class piece among the own piece and the fitted
      inserts that cover it, or null when the own piece is missing or does not cover the zone.
    */
    public static Protection over(final Protection own, final List<Protection> fitted, final Zone zone)
    {
        // An insert only counts where the own piece also covers the zone.
        if (own == null || !own.covers(zone)) return null;

        Protection best = own;
        // The test is strictly greater, so on a tie the own piece wins, and null inserts are
        // skipped.
        for (final Protection insert : fitted)
            if (insert != null && insert.covers(zone) && insert.armourClass() > best.armourClass())
                best = insert;

        return best;
    }
}
