package net.lordedex.arms.make;

/** repair's durability arithmetic with no game in it, so the rule that restores an amount is proven by running it.
 *  Two economies share it: a field kit loses a share of the stamped capacity and restores part of the lowered
 *  maximum, the workshop knocks a larger share off the stamped capacity and finishes the piece. */
public final class RepairRule {
    private RepairRule() {}

    /** where one repair leaves the piece. */
    public record Outcome(int baseMax, int maxDamage, int damage, double lost) {}

    /**
     * Whether the piece has nothing left but scrap: its stamped capacity has fallen below
     * {@code wornOutBelow} of its original capacity.
     */
    public static boolean wornOut(int baseMax, int original, MakeTuning.Repair r) {
        // A piece with no recorded original is never worn out. Example: wornOutBelow 0.5 and
        // original 400 means baseMax 199 is scrap but 200 is not.
        return original > 0 && baseMax < r.wornOutBelow() * original;
    }

    /** whether the piece is damaged and not yet worn out. */
    public static boolean repairable(int baseMax, int original, int damage, MakeTuning.Repair r) {
        return damage > 0 && !wornOut(baseMax, original, r);
    }

    /** the capacity one repair spends off, loss banded between {@code low} and {@code high} by {@code u},
     *  a {@code masterworkLossShare} of it for a masterwork. */
    public static double loss(Grade grade, double low, double high, double u, MakeTuning.Repair r) {
        // The draw is clamped so the loss stays between low and high. Example: low 0.05, high
        // 0.15, u 0.5 gives 0.10. A masterwork share of 0.5 makes that 0.05.
        double clamped = Math.max(0, Math.min(1, u));
        double share = low + (high - low) * clamped;
        return grade == Grade.MASTERWORK ? share * r.masterworkLossShare() : share;
    }

    /** the field economy: lose a share of the stamped capacity, then restore {@code fieldRestore} of the lowered maximum. */
    public static Outcome field(int baseMax, int maxDamage, int damage, Grade grade, double u, MakeTuning t) {
        MakeTuning.Repair r = t.repair();
        double lost = loss(grade, r.fieldLossLow(), r.fieldLossHigh(), u, r);
        int base = lowered(baseMax, lost);
        int max = GradeRule.maxDurability(base, grade, t.bands());
        // Durability left before the repair, never negative.
        int left = Math.max(0, maxDamage - damage);
        // The restored amount is a share of the new maximum, and the result is capped at that
        // maximum. Example: max 180, maxDamage 200, damage 150 gives left 50. A restore of 0.25
        // adds 45, so now is 95 and damage is 85.
        int restored = (int) Math.round(max * r.fieldRestore());
        int now = Math.min(max, left + restored);
        return new Outcome(base, max, max - now, lost);
    }

    /** the workshop economy: a larger grade-scaled loss from stamped capacity, finished to the lowered maximum. */
    public static Outcome workshop(int baseMax, Grade grade, double u, MakeTuning t) {
        MakeTuning.Repair r = t.repair();
        double lost = loss(grade, r.workshopLossLow(), r.workshopLossHigh(), u, r);
        int base = lowered(baseMax, lost);
        return new Outcome(base, GradeRule.maxDurability(base, grade, t.bands()), 0, lost);
    }

    /**
     * Scales {@code after} by the share of {@code before} that {@code baseMax} still covers, never below one;
     * without a positive {@code before} and {@code after} the base is kept as it is.
     */
    public static int rebased(int baseMax, int before, int after) {
        // The base is capped at before. Example: baseMax 300, before 400, after 200 gives 150.
        if (before <= 0 || after <= 0) return Math.max(1, baseMax);
        long share = Math.min(baseMax, before);
        return Math.max(1, (int) Math.round((double) after * share / before));
    }

    private static int lowered(int baseMax, double lost) {
        // Example: 200 with lost 0.1 gives 180. Never below 1.
        return Math.max(1, (int) Math.round(baseMax * (1 - lost)));
    }
}
