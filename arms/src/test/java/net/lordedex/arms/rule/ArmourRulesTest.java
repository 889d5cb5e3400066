/*
 * Checks the armour rules as plain arithmetic on the default tuning. Penetration weighs a weapon's
 * pen against armour class and condition, and a blow then resolves as penetrated, stopped, hit or
 * grazed, each with the share of damage that lands, the wear it causes and the class it met.
 * Padding softens blunt force, a random roll stays inside its band, stop chances are put into
 * words by level, and the protection that answers for a zone is chosen among several. IRON is
 * shared by most of the tests.
 */
package net.lordedex.arms.rule;

import static org.junit.jupiter.api.Assertions.*;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ArmourRulesTest {

    private static final Tuning T = Tuning.DEFAULTS;
    private static final Tuning.Penetration P = T.penetration();
    /**
     * Class 2 over torso and arms; going by the tests below, its BLUNT 0.3 leaves 0.7 of a blunt
     * blow and its last value, 0.4, is the share a stopped blow still lands.
     */
    private static final Protection IRON = new Protection(2, EnumSet.of(Zone.TORSO, Zone.ARMS),
            Map.of(DamageKind.SLASH, 0.5, DamageKind.BLUNT, 0.3), 0.4);

    @Test
    void penetrationMeasuresPenAgainstClassAndCondition() {
        // Class 2 in full condition gives 20, condition 0 halves it to 10, and condition 3 gives
        // no more than condition 1.
        assertEquals(20, PenetrationRule.effective(2, 1, P), 1e-9);
        assertEquals(10, PenetrationRule.effective(2, 0, P), 1e-9);
        assertEquals(20, PenetrationRule.effective(2, 3, P), 1e-9);
        // Pen 10 against 20 comes through one time in six; no pen never does, and pen 60 always
        // does.
        assertEquals(1 / 6.0, PenetrationRule.chance(10, 20, P), 1e-9);
        assertEquals(0, PenetrationRule.chance(0, 20, P));
        assertEquals(1, PenetrationRule.chance(60, 20, P));
        assertEquals(0.85, PenetrationRule.shareThrough(IRON, DamageKind.SLASH, P), 1e-9);
        assertEquals(0.7, PenetrationRule.blunt(IRON), 1e-9);
    }

    @Test
    void classZeroAndBelowAlwaysGoThrough() {
        // Class 0 always lets the blow through, whatever the pen, and so does a negative class
        // even in full condition.
        assertEquals(1, PenetrationRule.chanceThrough(0, 0, 0, P));
        assertEquals(1, PenetrationRule.chanceThrough(0, -1, 1, P));
        var cloth = new Protection(0, EnumSet.of(Zone.TORSO), Map.of(DamageKind.SLASH, 0.2), 0.8);
        var through = DamageRule.resolve(DamageKind.PIERCE, 0, cloth, 1, 0.999, false, false, T);
        // A pierce with no pen goes straight through cloth with its full share, full wear and
        // class 0.
        assertEquals(new DamageRule.Resolution(Outcome.PENETRATED, 1, 1, false, 0), through);
    }

    @Test
    void pierceAndSlashRollBluntNeverDoes() {
        // Pen 10 against fresh iron: one in six gets through.
        var through = DamageRule.resolve(DamageKind.SLASH, 10, IRON, 1, 0.16, false, false, T);
        // A draw of 0.16 is under one in six and goes through; 0.17 is over and is stopped,
        // leaving IRON's 0.4 share and the tuned stopped wear.
        assertEquals(new DamageRule.Resolution(Outcome.PENETRATED, 0.85, 1, false, 2), through);
        var stopped = DamageRule.resolve(DamageKind.SLASH, 10, IRON, 1, 0.17, false, false, T);
        assertEquals(new DamageRule.Resolution(Outcome.STOPPED, 0.4, T.effects().wearStopped(), true, 2), stopped);
        // Blunt never rolls: any draw, even against pen 100, is a plain HIT with 0.7 of the blow.
        for (double draw : new double[] {0, 0.5, 0.999}) {
            assertEquals(new DamageRule.Resolution(Outcome.HIT, 0.7, 1, false, 2),
                    DamageRule.resolve(DamageKind.BLUNT, 100, IRON, 1, draw, false, false, T));
        }
        // The grazing flag makes any blow a graze, even with no protection at all, which gives the
        // full share and -1 for the class.
        assertEquals(Outcome.GRAZED, DamageRule.resolve(DamageKind.BLUNT, 0, IRON, 1, 0, false, true, T).outcome());
        assertEquals(new DamageRule.Resolution(Outcome.GRAZED, 1, 1, false, -1),
                DamageRule.resolve(DamageKind.SLASH, 10, null, 1, 0, false, true, T));
        // Holding at class 2 against pen 10 is the complement of the one-in-six chance above.
        assertEquals(1 - 1 / 6.0, DamageRule.holds(2, 10, T), 1e-9);
    }

    @Test
    void paddingSoftensBluntForceAndTheJoltOfAHeldBlow() {
        // Padding scales a blunt hit, the share of a stopped slash and a blunt blow on bare skin,
        // but leaves a bare slash at 1 and a penetrating slash at its 0.85.
        double pad = 1 - T.effects().paddingBlunt();
        assertEquals(0.7 * pad, DamageRule.resolve(DamageKind.BLUNT, 0, IRON, 1, 0, true, false, T).share(), 1e-9);
        assertEquals(0.4 * pad, DamageRule.resolve(DamageKind.SLASH, 10, IRON, 1, 0.9, true, false, T).share(), 1e-9);
        assertEquals(pad, DamageRule.resolve(DamageKind.BLUNT, 0, null, 1, 0, true, false, T).share(), 1e-9);
        assertEquals(1, DamageRule.resolve(DamageKind.SLASH, 10, null, 1, 0, true, false, T).share());
        assertEquals(0.85, DamageRule.resolve(DamageKind.SLASH, 60, IRON, 1, 0.9, true, false, T).share(), 1e-9);
    }

    @Test
    void rollStaysWithinItsBand() {
        // A spread of 0.2 puts the roll between 0.8 and 1.2; draws 0.3 and 0.7 land on the middle,
        // a spread of 3 is held at 0, and a negative spread gives 1.
        assertEquals(0.8, RollRule.roll(0.2, 0, 0), 1e-9);
        assertEquals(1.2, RollRule.roll(0.2, 1, 1), 1e-9);
        assertEquals(1, RollRule.roll(0.2, 0.3, 0.7), 1e-9);
        assertEquals(1, RollRule.roll(0, 0, 0));
        assertEquals(0, RollRule.roll(3, 0, 0), 1e-9);
        assertEquals(1, RollRule.roll(-1, 1, 1));
        assertEquals(8, RollRule.low(10, 0.2), 1e-9);
        assertEquals(12, RollRule.high(10, 0.2), 1e-9);
    }

    @Test
    void stopsAreToldInLevels() {
        var w = T.words();
        // 0.75 and over STOPS, from 0.15 up to it is OFTEN or SOMETIMES, and under 0.15 no level
        // is named at all.
        assertEquals(StopsRule.Level.STOPS, StopsRule.levelOf(0.75, w));
        assertEquals(StopsRule.Level.OFTEN, StopsRule.levelOf(0.74, w));
        assertEquals(StopsRule.Level.SOMETIMES, StopsRule.levelOf(0.15, w));
        assertNull(StopsRule.levelOf(0.14, w));
        // Netherite stops blades and pistols; a rifle (pen 40) gets through half the time.
        assertEquals(List.of(new StopsRule.Stop(StopsRule.Threat.BLADE, StopsRule.Level.STOPS),
                new StopsRule.Stop(StopsRule.Threat.PISTOL, StopsRule.Level.STOPS),
                new StopsRule.Stop(StopsRule.Threat.RIFLE, StopsRule.Level.OFTEN)), StopsRule.of(4, T));
        // Class 0 stops nothing worth telling.
        assertEquals(List.of(), StopsRule.of(0, T));
    }

    @Test
    void theHighestClassCoveringTheZoneAnswers() {
        // Plate, class 4, outranks IRON's 2 on the torso; with only tin over the torso IRON
        // answers, and a null first protection, or IRON on the legs beside a greave, answers null.
        var plate = new Protection(4, EnumSet.of(Zone.TORSO), Map.of(), 0.3);
        var greave = new Protection(5, EnumSet.of(Zone.LEGS), Map.of(), 0.3);
        var tin = new Protection(1, EnumSet.of(Zone.TORSO), Map.of(), 0.5);
        assertSame(plate, Protection.over(IRON, List.of(tin, plate, greave), Zone.TORSO));
        assertSame(IRON, Protection.over(IRON, List.of(tin, greave), Zone.TORSO));
        assertNull(Protection.over(IRON, List.of(greave), Zone.LEGS));
        assertNull(Protection.over(null, List.of(plate), Zone.TORSO));
    }
}
