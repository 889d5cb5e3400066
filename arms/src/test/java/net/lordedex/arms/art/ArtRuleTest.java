/*
 * Exercises the plain rules behind techniques without loading the game: picking a context from
 * three flags and a technique from weapon kind and context, the charge and cooldown arithmetic,
 * the reach cone, and when a second striker switches an opening. Each call takes only numbers,
 * enums or ids, so every assertion pins one boundary of one rule.
 */
package net.lordedex.arms.art;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.lordedex.arms.rule.DamageKind;
import net.lordedex.arms.rule.WeaponKind;

class ArtRuleTest {

    private static final double[] AHEAD = {0, 0, 1};

    @Test
    void theSituationPicksTheTechniqueFallingBackToTheStandingOne() {
        // The flags rank in order: the first true one decides the context, and with all three
        // false it is STANDING.
        assertEquals(ArtContext.GUARDING, ArtRule.context(true, true, true));
        assertEquals(ArtContext.OPEN, ArtRule.context(false, true, true));
        assertEquals(ArtContext.MOVING, ArtRule.context(false, false, true));
        assertEquals(ArtContext.STANDING, ArtRule.context(false, false, false));

        assertEquals(Art.BIND, ArtRule.pick(WeaponKind.SWORD, ArtContext.GUARDING));
        assertEquals(Art.HALF_STEP, ArtRule.pick(WeaponKind.SWORD, ArtContext.OPEN));
        assertEquals(Art.RAKE, ArtRule.pick(WeaponKind.DAGGER, ArtContext.GUARDING));
        // No weapon kind gives no technique rather than an error.
        assertNull(ArtRule.pick(null, ArtContext.STANDING));
    }

    @Test
    void aReleaseIsChargedWhenBothMeasuresReachTheChargeAndTheClientClaimsNoMore() {
        // 600 is the charge and 150 the slack: the second value must reach 600 (599 fails), the
        // first may fall up to 150 short (450 passes, 449 fails), and a second of 751 against a
        // first of 600 fails.
        assertTrue(ArtRule.charged(600, 600, 600, 150));
        assertFalse(ArtRule.charged(700, 599, 600, 150));
        assertTrue(ArtRule.charged(450, 600, 600, 150));
        assertFalse(ArtRule.charged(449, 600, 600, 150));
        assertFalse(ArtRule.charged(600, 751, 600, 150));

        // A last use of -1 reads as ready at once; otherwise 100 must have passed, and what is
        // left is 100 less the time passed, floored at 0, so 130 gives 0 rather than -30.
        assertTrue(ArtRule.ready(-1, 0, 100));
        assertFalse(ArtRule.ready(0, 99, 100));
        assertTrue(ArtRule.ready(0, 100, 100));
        assertEquals(70, ArtRule.left(0, 30, 100));
        assertEquals(0, ArtRule.left(0, 130, 100));
    }

    @Test
    void aBodyIsInReachWithinTheConeWidenedByItsSize() {
        // Reach 3 widened by the body's 0.3 gives 3.3: straight ahead, 3.3 is in and 3.4 out.
        assertTrue(ArtRule.inReach(0, 0, 3.3, AHEAD, 3, 0.3, 15));
        assertFalse(ArtRule.inReach(0, 0, 3.4, AHEAD, 3, 0.3, 15));
        // One across and one ahead is 45 degrees off the line, far outside the 15 degree cone.
        assertFalse(ArtRule.inReach(1, 0, 1, AHEAD, 3, 0.3, 15));
        // 17 degrees off the line: in for a body 0.3 wide, out for a point.
        assertTrue(ArtRule.inReach(0.3, 0, 1, AHEAD, 3, 0.3, 15));
        assertFalse(ArtRule.inReach(0.3, 0, 1, AHEAD, 3, 0, 15));
        // A body at the striker's own position counts as in reach, with no direction to test.
        assertTrue(ArtRule.inReach(0, 0, 0, AHEAD, 3, 0, 15));
    }

    @Test
    void anotherHandSwitchesInsideTheWindow() {
        UUID opener = UUID.randomUUID(), other = UUID.randomUUID();
        // The window runs from the opening's tick 10 through 10 + 20 = 30; tick 31 is late, tick 9
        // comes before the opening, and the opener's own blow never switches.
        assertTrue(SwitchRule.switches(opener, 10, other, 30, 20));
        assertFalse(SwitchRule.switches(opener, 10, other, 31, 20));
        assertFalse(SwitchRule.switches(opener, 10, other, 9, 20));
        assertFalse(SwitchRule.switches(opener, 10, opener, 15, 20));
        // On a switch blunt blows stagger and slashes pierce.
        assertEquals(SwitchRule.Result.STAGGER, SwitchRule.result(DamageKind.BLUNT));
        assertEquals(SwitchRule.Result.PIERCE, SwitchRule.result(DamageKind.SLASH));
    }
}
