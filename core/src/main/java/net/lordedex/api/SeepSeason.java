package net.lordedex.api;

/** The seeps' week: the day each one breathes, and how a week's oil is shared between seeps. */
public final class SeepSeason {
    /**
     * dayKey takes floorMod against this, so negative days stay in 0..6: day -1 gives key 6.
     */
    private static final int WEEK = 7;
    /** A whole share, in basis points. */
    private static final int WHOLE = 10_000;

    private SeepSeason() {}

    /** The lang key of a breath day: the day of the week it falls on. */
    public static String dayKey(long day) { return "polis.guide.day." + Math.floorMod(day, WEEK); }

    /** Each seep's share of the week in basis points, even, the odd points to the first. */
    public static int[] shares(int seeps) {
        // seeps must be at least 1; zero fails at the remainder below.
        int[] shares = new int[seeps];
        for (int seep = 0; seep < seeps; seep++) shares[seep] = WHOLE / seeps;
        // Three seeps give 3334/3333/3333; the shares always sum to 10,000.
        shares[0] += WHOLE % seeps;
        return shares;
    }
}
