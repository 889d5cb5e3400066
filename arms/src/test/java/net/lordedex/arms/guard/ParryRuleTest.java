/*
 * Checks the parry rules as plain functions of GuardTuning.DEFAULTS, millisecond times and weapon
 * kinds, with no world running; each assert pins one edge of a rule.
 */
package net.lordedex.arms.guard;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.lordedex.arms.rule.WeaponKind;

class ParryRuleTest {

    private static final GuardTuning T = GuardTuning.DEFAULTS;

    /**
     * In the third case the arrival 20000 less the claim 19700 gives an offset of 300, smaller
     * than the 400 held, so 300 is kept and the press counts at 19700 + 300 = 20000, its arrival.
     */
    @Test
    void aPressCountsNoLaterThanItArrivedNorEarlierThanHalfThePingAndTheTolerance() {
        // The first press learns the clocks' offset and counts as it arrived.
        assertEquals(new ParryRule.Press(10_000, 400), ParryRule.press(T, 10_000, 9_600, ParryRule.NO_OFFSET, 100));
        // Claiming 300 early on that offset is held to 50 + 50 before arriving.
        assertEquals(new ParryRule.Press(19_900, 400), ParryRule.press(T, 20_000, 19_300, 400, 100));
        // A smaller offset is kept; the press cannot count after it arrived.
        assertEquals(new ParryRule.Press(20_000, 300), ParryRule.press(T, 20_000, 19_700, 400, -80));
    }

    @Test
    void aGuardParriesInsideItsWindowOnlyAndRaisedTooSoonOpensNone() {
        // After a release at 0, raising at 1000 opens a window; after a release at 1000 the raise
        // must wait until 1500, so 1499 opens none.
        assertTrue(ParryRule.opensWindow(T, 1_000, 0));
        assertFalse(ParryRule.opensWindow(T, 1_499, 1_000));
        assertTrue(ParryRule.opensWindow(T, 1_500, 1_000));

        // From a window opened at 1000 a hit parries through 1275 but not 1276, a width of 275;
        // both flags must be true for a parry, else it is a block.
        assertEquals(ParryRule.Outcome.PARRY, ParryRule.meet(T, 1_275, 1_000, true, true));
        assertEquals(ParryRule.Outcome.BLOCK, ParryRule.meet(T, 1_276, 1_000, true, true));
        assertEquals(ParryRule.Outcome.BLOCK, ParryRule.meet(T, 1_100, 1_000, false, true));
        assertEquals(ParryRule.Outcome.BLOCK, ParryRule.meet(T, 1_100, 1_000, true, false));
        // A blade's own millis widen the window, and never shrink it below nothing.
        assertEquals(ParryRule.Outcome.PARRY, ParryRule.meet(T, 1_375, 1_000, true, true, 100));
        // An extra -1000 floors the width at zero, so only a hit at the opening instant, 1000, is
        // parried.
        assertEquals(ParryRule.Outcome.PARRY, ParryRule.meet(T, 1_000, 1_000, true, true, -1_000));
        assertEquals(ParryRule.Outcome.BLOCK, ParryRule.meet(T, 1_001, 1_000, true, true, -1_000));
    }

    @Test
    void sharesBreaksAndHyperArmour() {
        assertEquals(0.6, ParryRule.share(T, WeaponKind.SWORD));
        assertEquals(0, ParryRule.share(T, null));
        assertFalse(ParryRule.guards(T, WeaponKind.AXE));
        assertFalse(ParryRule.guards(T, WeaponKind.BLUNT));
        assertTrue(ParryRule.guards(T, WeaponKind.DAGGER));

        assertTrue(ParryRule.breaks(WeaponKind.AXE, false));
        assertTrue(ParryRule.breaks(WeaponKind.SWORD, true));
        assertFalse(ParryRule.breaks(WeaponKind.POLEARM, false));

        assertTrue(ParryRule.hyperArmour(T, WeaponKind.POLEARM));
        assertFalse(ParryRule.hyperArmour(T, WeaponKind.SWORD));
        // A part tick counts as whole, so 10.2 gives 11; 100 is capped at 40, and zero or NaN give
        // none.
        assertEquals(11, ParryRule.hyperTicks(T, 10.2));
        assertEquals(40, ParryRule.hyperTicks(T, 100));
        assertEquals(0, ParryRule.hyperTicks(T, 0));
        assertEquals(0, ParryRule.hyperTicks(T, Double.NaN));
    }
}
