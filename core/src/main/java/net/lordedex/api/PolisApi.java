package net.lordedex.api;

import java.util.function.Supplier;

/**
 * What the three parts hand each other: the arms hand in their armoury and their tuned rulings, the
 * core installs the records, the carried items and the dark zone, and everyone reads them out here.
 */
public final class PolisApi {

    /**
     * Volatile, so a value handed in on one thread is seen by readers on another.
     */
    private static volatile Supplier<CombatRules> combatRules;
    /**
     * Unlike the fields below, armoury and combatRules have no default and stay null until handed
     * in.
     */
    private static volatile Armoury armoury;
    /**
     * These defaults mean readers never get null before a hand-in.
     */
    private static volatile Records records = Records.NONE;
    private static volatile Carried carried = Carried.INVENTORY;
    private static volatile DarkZone server = DarkZone.NONE;
    /**
     * Starts at 0, which reads as "never".
     */
    private static volatile long warlordReturnDays;

    private PolisApi() {}

    /** Hands the guide the tuned combat rules. */
    public static void combatRules(Supplier<CombatRules> rules) {
        // A supplier, so every read asks the arms again rather than keeping one answer.
        combatRules = rules;
    }

    /** The tuned combat rules, or null until the arms have handed them in. */
    public static CombatRules combatRules() {
        // The field is read once, so a hand-in on another thread cannot change it between the null
        // check and the call.
        Supplier<CombatRules> rules = combatRules;
        return rules == null ? null : rules.get();
    }

    public static void armoury(Armoury shelf) {
        armoury = shelf;
    }

    /** The named arms the arms handed in, or null without them. */
    public static Armoury armoury() {
        return armoury;
    }

    public static void records(Records kept) {
        records = kept;
    }

    public static Records records() {
        return records;
    }

    public static void carried(Carried walk) {
        carried = walk;
    }

    public static Carried carried() {
        return carried;
    }

    public static void server(DarkZone zone) {
        // Nothing here rejects null, and a null would replace DarkZone.NONE for every reader.
        server = zone;
    }

    /** The dark zone; outside a server every column lies outside it. */
    public static DarkZone server() {
        return server;
    }

    /** The readings content is not part of this program. */
    public static boolean readingsInstalled() {
        return false;
    }

    /** Taps are not part of this program, so the guide hides their leaf. */
    public static TapRules tapRules() {
        return null;
    }

    /** Seals are not part of this program, so the guide hides their leaf. */
    public static SealRules sealRules() {
        return null;
    }

    /** Contamination is not part of this program, so the guide hides its leaf. */
    public static ContaminationRules contaminationRules() {
        return null;
    }

    /** Outposts are not part of this program, so the guide hides their leaf. */
    public static OutpostRules outpostRules() {
        return null;
    }

    /** Weather is not part of this program, so the guide leaves its paragraph out. */
    public static WeatherRules weatherRules() {
        return null;
    }

    public static void warlordReturnDays(long days) {
        warlordReturnDays = days;
    }

    /** Days before a beaten stronghold's warlord returns; 0 is never. */
    public static long warlordReturnDays() {
        return warlordReturnDays;
    }
}
