/*
 * Checks the grade and repair rules as plain arithmetic on the default tuning, with no game
 * running. It covers where a value falls among the grade bands and the multiplier range of each
 * band, which grades each process can draw from a seed, how grade and condition scale durability
 * and damage, and how much capacity field and workshop repairs take for good. Every test reads the
 * same DEFAULTS instance, so a change to those defaults changes the numbers these tests expect.
 */
package net.lordedex.arms.make;

import static org.junit.jupiter.api.Assertions.*;

import java.util.EnumSet;

import org.junit.jupiter.api.Test;

class MakeRulesTest {

    /**
     * One shared default tuning; B and R are its band and repair sections, read once for all the
     * tests.
     */
    private static final MakeTuning T = MakeTuning.DEFAULTS;
    private static final MakeTuning.Bands B = T.bands();
    private static final MakeTuning.Repair R = T.repair();

    @Test
    void gradesFallInTheirBandsUnderTheWaysCeiling() {
        // Each band edge belongs to the band above it: -0.03 is already STANDARD, 0.03 is FINE and
        // 0.08 is MASTERWORK, while -0.031 stays CRUDE.
        assertEquals(Grade.CRUDE, GradeRule.bandOf(-0.031, B));
        assertEquals(Grade.STANDARD, GradeRule.bandOf(-0.03, B));
        assertEquals(Grade.FINE, GradeRule.bandOf(0.03, B));
        assertEquals(Grade.MASTERWORK, GradeRule.bandOf(0.08, B));
        var crafted = EnumSet.noneOf(Grade.class);
        var quenched = EnumSet.noneOf(Grade.class);
        // Two thousand seeds are enough for every grade a process can reach to turn up; crafting
        // is expected to reach only CRUDE and STANDARD, while a quench must reach MASTERWORK at
        // least once.
        for (long seed = 0; seed < 2000; seed++) {
            crafted.add(GradeRule.made(Process.CRAFTING, seed, T));
            quenched.add(GradeRule.made(Process.QUENCH, seed, T));
            // seed % 4 picks a grade in turn, so each drawn multiplier is checked against the
            // lowest and highest of its own grade.
            Grade grade = Grade.values()[(int) (seed % 4)];
            double m = GradeRule.multiplier(grade, seed, B);
            assertTrue(m >= GradeRule.lowest(grade, B) && m <= GradeRule.highest(grade, B), grade + " " + m);
        }
        assertEquals(EnumSet.of(Grade.CRUDE, Grade.STANDARD), crafted);
        assertTrue(quenched.contains(Grade.MASTERWORK));
    }

    @Test
    void foundGradesGoByTheWeightsAlone() {
        var seen = EnumSet.noneOf(Grade.class);
        for (long seed = 0; seed < 500; seed++) {
            seen.add(GradeRule.made(Process.FOUND, seed, T));
            // Both weight sets give the same grade for every seed, so the test expects found
            // grades to follow the weights and not the seed.
            assertEquals(Grade.STANDARD, GradeRule.found(seed, new MakeTuning.Weights(0, 0, 0, 0)));
            assertEquals(Grade.FINE, GradeRule.found(seed, new MakeTuning.Weights(-5, 0, 3, 0)));
        }
        assertEquals(EnumSet.allOf(Grade.class), seen);
    }

    @Test
    void aMasterworkLastsLongerAndAWornBladeHitsSofter() {
        // With these bands a masterwork turns a 200 maximum into 250 and a fine piece keeps 200,
        // and a zero base is still raised to 1.
        assertEquals(250, GradeRule.maxDurability(200, Grade.MASTERWORK, B));
        assertEquals(200, GradeRule.maxDurability(200, Grade.FINE, B));
        assertEquals(1, GradeRule.maxDurability(0, Grade.CRUDE, B));
        MakeTuning.Condition c = T.condition();
        // Condition 0.5 gives the full factor of 1, 0.25 gives 0.9, and -1, below any real
        // condition, bottoms out at 0.8.
        assertEquals(1, GradeRule.conditionFactor(0.5, c), 1e-9);
        assertEquals(0.9, GradeRule.conditionFactor(0.25, c), 1e-9);
        assertEquals(0.8, GradeRule.conditionFactor(-1, c), 1e-9);
        assertEquals(1, GradeRule.conditionFactor(0, new MakeTuning.Condition(0.8, 0, 0.5, 0.8)), 1e-9);
    }

    @Test
    void everyRepairCostsCapacityForGood() {
        // The field: 8% of 200 gone, 30% of the new 184 back on the 50 left.
        assertEquals(new RepairRule.Outcome(184, 184, 79, 0.08), RepairRule.field(200, 200, 150, Grade.STANDARD, 0, T));
        // A FINE sword with only 10 damage is mended to exactly 0, never to negative damage.
        assertEquals(0, RepairRule.field(200, 200, 10, Grade.FINE, 1, T).damage());
        // The workshop finishes the piece, and a masterwork loses half as much and keeps its longer life.
        assertEquals(new RepairRule.Outcome(192, 192, 0, 0.04), RepairRule.workshop(200, Grade.STANDARD, 1, T));
        // 196 is 200 less the 2% masterwork loss, and 245 is 196 scaled the same way 200 became
        // 250 above.
        assertEquals(new RepairRule.Outcome(196, 245, 0, 0.02), RepairRule.workshop(200, Grade.MASTERWORK, 1, T));
        // A draw past the band is held at its top.
        assertEquals(0.08, RepairRule.loss(Grade.MASTERWORK, 0.08, 0.16, 2, R), 1e-9);
    }

    @Test
    void belowItsShareAPieceIsScrapAndAnUpgradeKeepsItsShare() {
        // With a 200 maximum the edge lies between 79 and 80, and a zero maximum never counts as
        // worn out.
        assertTrue(RepairRule.wornOut(79, 200, R));
        assertFalse(RepairRule.wornOut(80, 200, R));
        assertFalse(RepairRule.wornOut(1, 0, R));
        assertFalse(RepairRule.repairable(200, 200, 0, R));
        assertFalse(RepairRule.repairable(79, 200, 50, R));
        assertTrue(RepairRule.repairable(80, 200, 50, R));
        // Rebasing keeps the proportion: 150 of 200 becomes 300 of 400, 250 is held at the new
        // 400, a zero old maximum leaves 150 as it is, and 0 is raised to 1.
        assertEquals(300, RepairRule.rebased(150, 200, 400));
        assertEquals(400, RepairRule.rebased(250, 200, 400));
        assertEquals(150, RepairRule.rebased(150, 0, 400));
        assertEquals(1, RepairRule.rebased(0, 200, 400));
    }
}
