/*
 * Checks the feel rules that turn a blow's outcome into a hitstop length and a decaying camera
 * shake, through FeelRule's static functions alone. The peak helper samples the shake every
 * millisecond over its whole length, so the shake comparisons hold across the run, not at a single
 * moment.
 */
package net.lordedex.arms.client.feel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.lordedex.arms.rule.Outcome;

class FeelRuleTest {

    @Test
    void aStoppedBlowHoldsLongestAndShakesHardestAGlanceNeitherHoldsNorShakesMuch() {
        // A graze holds for zero milliseconds, and the hold grows strictly from HIT through
        // PENETRATED to STOPPED.
        assertEquals(0, FeelRule.hitstopMillis(Outcome.GRAZED));
        assertTrue(FeelRule.hitstopMillis(Outcome.HIT) < FeelRule.hitstopMillis(Outcome.PENETRATED));
        assertTrue(FeelRule.hitstopMillis(Outcome.PENETRATED) < FeelRule.hitstopMillis(Outcome.STOPPED));
        for (Outcome outcome : Outcome.values()) {
            // shakeDegrees is a ceiling the sampled shake never passes at scale 1, with 1e-9
            // allowed for rounding.
            assertTrue(peak(outcome, 1) <= FeelRule.shakeDegrees(outcome) + 1e-9, outcome.name());
            if (outcome != Outcome.STOPPED) assertTrue(peak(outcome, 1) < peak(Outcome.STOPPED, 1), outcome.name());
        }
        assertTrue(peak(Outcome.GRAZED, 1) < peak(Outcome.HIT, 1));
        // The scale sizes the shake, and none at scale 0.
        assertEquals(2 * peak(Outcome.HIT, 1), peak(Outcome.HIT, 2), 1e-9);
        assertEquals(0, peak(Outcome.HIT, 0));
    }

    @Test
    void theShakeDecaysToNothingOverItsLength() {
        for (Outcome outcome : Outcome.values()) {
            int length = FeelRule.shakeMillis(outcome);
            // Integer division picks the samples: a length of 250 gives 25 and 225.
            double[] first = FeelRule.shake(outcome, length / 10, 1);
            double[] late = FeelRule.shake(outcome, length * 9 / 10, 1);
            // Each axis is bounded by the envelope: the quadratic decay from the peak.
            for (int axis = 0; axis < 3; axis++) {
                // At nine tenths of the length the quadratic envelope is (1 - 0.9)^2 = 0.01 of the
                // peak.
                assertTrue(Math.abs(late[axis]) <= FeelRule.shakeDegrees(outcome) * 0.01 + 1e-9, outcome.name());
            }
            assertTrue(magnitude(first) > magnitude(late), outcome.name());
            // Both ends are closed: the shake is exactly zero at its full length and at any time
            // before it starts.
            assertArrayEquals(new double[] {0, 0, 0}, FeelRule.shake(outcome, length, 1));
            assertArrayEquals(new double[] {0, 0, 0}, FeelRule.shake(outcome, -1, 1));
        }
    }

    /** The largest angle on any axis over the shake, sampled every millisecond. */
    private static double peak(Outcome outcome, double scale) {
        double peak = 0;
        // The bound is exclusive, so the last sample is one millisecond before the end, where the
        // shake is already zero.
        for (int millis = 0; millis < FeelRule.shakeMillis(outcome); millis++) {
            for (double angle : FeelRule.shake(outcome, millis, scale)) peak = Math.max(peak, Math.abs(angle));
        }
        return peak;
    }

    /**
     * A sum of absolute angles, used only to rank an early sample against a late one.
     */
    private static double magnitude(double[] angles) {
        return Math.abs(angles[0]) + Math.abs(angles[1]) + Math.abs(angles[2]);
    }
}
