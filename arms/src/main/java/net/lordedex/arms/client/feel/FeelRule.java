package net.lordedex.arms.client.feel;

import net.lordedex.arms.rule.Outcome;

/**
 * What a confirmed hit does to the view, as pure arithmetic.
 *
 * <p>A stopped blow freezes longest and shakes hardest; a glancing one does not freeze
 * and barely shakes.
 */
public final class FeelRule {

    private FeelRule() {
    }

    /**
     * How long the view freezes, in milliseconds. A glance gets none at all.
     */
    public static int hitstopMillis(Outcome outcome) {
        // These switches name every Outcome and have no default, so a new outcome will not compile
        // until each table gives it a value.
        return switch (outcome) {
            case GRAZED -> 0;
            case HIT -> 50;
            case PENETRATED -> 65;
            case STOPPED -> 80;
        };
    }

    /** Peak shake in degrees. */
    public static double shakeDegrees(Outcome outcome) {
        return switch (outcome) {
            case GRAZED -> 0.12;
            case HIT -> 0.30;
            case PENETRATED -> 0.40;
            case STOPPED -> 0.55;
        };
    }

    /** Shake duration in milliseconds. */
    public static int shakeMillis(Outcome outcome) {
        return switch (outcome) {
            case GRAZED -> 90;
            case HIT -> 140;
            case PENETRATED -> 160;
            // A stopped blow's shake is as short as a glance's, but it is the largest and, at 28
            // Hz, the fastest.
            case STOPPED -> 90;
        };
    }

    /** Shake frequency: faster for a stopped blow. */
    public static double shakeHertz(Outcome outcome) {
        return outcome == Outcome.STOPPED ? 28.0 : 16.0;
    }

    /**
     * The pitch, yaw, and roll to add at a moment, in degrees.
     *
     * <p>Sine waves at unrelated frequencies in each axis rather than noise, decaying
     * quadratically over the shake's duration, so the result is deterministic.
     */
    public static double[] shake(Outcome outcome, long millis, double scale) {
        int length = shakeMillis(outcome);

        // A moment before the shake, at or past its end, or at a scale of zero or less gives all
        // zeros. Callers use that to skip the frame.
        if (millis < 0 || millis >= length || scale <= 0.0) {
            return new double[]{0, 0, 0};
        }

        // Worked example: a HIT 70 ms in gives a decay of 0.5 and an amplitude of 0.30 × 0.25 =
        // 0.075 degrees at scale 1.
        double decay = 1.0 - (double) millis / length;
        double amplitude = shakeDegrees(outcome) * scale * decay * decay;
        double phase = 2.0 * Math.PI * shakeHertz(outcome) * millis / 1000.0;

        // Pitch gets the full amplitude, yaw 0.6 of it and roll 0.4.
        return new double[]{
            amplitude * Math.sin(phase),
            amplitude * 0.6 * Math.sin(phase * 1.31 + 1.0),
            amplitude * 0.4 * Math.sin(phase * 0.77 + 2.0),
        };
    }
}
