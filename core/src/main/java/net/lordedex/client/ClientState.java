package net.lordedex.client;

import java.util.List;
import java.util.Map;

import net.lordedex.land.Commons;
import net.lordedex.land.Strongholds;

/**
 * What a server tells its clients of the systems the guide cites. None of them is part of this program, so
 * nothing is ever told and every value is that of a client told nothing: no court rules, no drift, no seeps,
 * no commons, no war map.
 */
public final class ClientState {

    /** The court's rules, each a number; nought when the rule is off. */
    public enum CourtRule {
        DEFAULT_JUDGMENT, CONTEST_MINUTES, ASSEMBLY, ASSEMBLY_MIN, ABSTAIN_HOURS, DORMANT_DAYS,
        JUDGE_PER_ACTIVE, EXILE_NEEDED
    }

    /** A seep: its layer, the buckets it gives a week, its flow in mB an hour, its breath day (-1 for none). */
    public record SeepMark(int layer, long weeklyCap, long flowMb, long breathDay) {}

    private ClientState() {}

    public static long benchFloor() { return 0; }

    /**
     * Nought reads as off, so the guide shows each court rule's off paragraph.
     */
    public static long courtRule(CourtRule rule) { return 0; }

    public static int calmDays() { return 0; }

    public static int seasonedHours() { return 0; }

    public static int seasonedDays() { return 0; }

    public static int driftWeeklyCap() { return 0; }

    public static int driftDays(int layer) { return 0; }

    /**
     * Empty, so the oil page says no layers instead of listing them.
     */
    public static List<SeepMark> seeps() { return List.of(); }

    /** Prices as they stand. */
    public static double priceIndex() { return 1; }

    /**
     * The guide still names at least one seat, whatever this returns.
     */
    public static int reaperSeatCount() { return 0; }

    /**
     * An empty map, so the commons page falls back to its no-commons line.
     */
    public static Commons commons() { return new Commons(Map.of()); }

    public static List<Strongholds.Stronghold> warMap() { return List.of(); }
}
