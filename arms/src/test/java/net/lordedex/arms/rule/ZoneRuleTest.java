/*
 * Checks the hit-zone geometry with the default zone settings: a height share and a lateral share
 * pick the zone struck, height and lateral shares come from positions and yaw, a facing value is
 * checked against rear and front arcs, and the nearest point of a box to a reach line is found.
 * All of it is plain arithmetic on numbers and arrays.
 */
package net.lordedex.arms.rule;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ZoneRuleTest {

    private static final Tuning.Zones Z = Tuning.Zones.DEFAULTS;

    @Test
    void zonesByHeightAndLateralShare() {
        // At 0.85 the flag picks FACE over HEAD; at 0.95 it is HEAD either way.
        assertEquals(Zone.FACE, ZoneRule.zone(0.85, 0, true, Z));
        assertEquals(Zone.HEAD, ZoneRule.zone(0.85, 0, false, Z));
        assertEquals(Zone.HEAD, ZoneRule.zone(0.95, 0, true, Z));
        // At torso height a lateral share of 0.7 is the arms, while 0.69 is still the torso.
        assertEquals(Zone.TORSO, ZoneRule.zone(0.6, 0.69, true, Z));
        assertEquals(Zone.ARMS, ZoneRule.zone(0.6, 0.7, true, Z));
        assertEquals(Zone.LEGS, ZoneRule.zone(0.3, 1, true, Z));
        assertEquals(Zone.FEET, ZoneRule.zone(0.1, 0, true, Z));

        // A point 0.5 up a box from 64 to 66 is a quarter of its height; a point above is held at
        // 1, and a box with no height gives 0.5.
        assertEquals(0.25, ZoneRule.height(64.5, 64, 66), 1e-9);
        assertEquals(1, ZoneRule.height(70, 64, 66));
        assertEquals(0.5, ZoneRule.height(70, 64, 64));
        // Facing +z (yaw 0), across is x.
        assertEquals(0.5, ZoneRule.lateral(0.15, 0.2, 0, 0.3), 1e-9);
        // The lateral share is taken on either side and held at 1; turned to yaw 90 it is measured
        // along z, and a zero half-width gives 0.
        assertEquals(1, ZoneRule.lateral(-0.9, 0, 0, 0.3), 1e-9);
        assertEquals(0.5, ZoneRule.lateral(0, 0.15, 90, 0.3), 1e-9);
        assertEquals(0, ZoneRule.lateral(0.3, 0, 0, 0));
    }

    @Test
    void facingBehindAndBefore() {
        // Facing is 1 straight ahead, -1 straight behind and 0 square to the side; at yaw 90, -x
        // is ahead, and no offset at all counts as ahead.
        assertEquals(1, ZoneRule.facing(0, 0, 2), 1e-9);
        assertEquals(-1, ZoneRule.facing(0, 0, -2), 1e-9);
        assertEquals(0, ZoneRule.facing(0, 3, 0), 1e-9);
        assertEquals(1, ZoneRule.facing(90, -1, 0), 1e-9);
        assertEquals(1, ZoneRule.facing(45, 0, 0));

        // A 100 degree rear arc reaches 50 degrees either side of straight behind.
        assertTrue(ZoneRule.behind(-Math.cos(Math.toRadians(49)), 100));
        assertFalse(ZoneRule.behind(-Math.cos(Math.toRadians(51)), 100));
        // A 120 degree front arc likewise reaches 60 degrees either side of straight ahead.
        assertTrue(ZoneRule.before(Math.cos(Math.toRadians(59)), 120));
        assertFalse(ZoneRule.before(Math.cos(Math.toRadians(61)), 120));
    }

    @Test
    void nearestPointOfTheBoxToTheReachLine() {
        // The box as its lowest x, y and z corner followed by its highest.
        double[] box = {-0.5, 0, -0.5, 0.5, 1, 0.5};
        // Passing over the box: straight down onto its top.
        assertArrayEquals(new double[] {0, 1, 0.3}, ZoneRule.nearest(new double[] {0, 3, 0.3}, new double[] {1, 0, 0}, 0.001, box), 1e-6);
        // Stopping short of it: its nearest face to where the reach ends.
        assertArrayEquals(new double[] {0, 1, -0.5}, ZoneRule.nearest(new double[] {0, 3, -2}, new double[] {0, 0, 1}, 1, box), 1e-6);
        // Through it: a point on the line.
        double[] on = ZoneRule.nearest(new double[] {2, 0.5, 0}, new double[] {-1, 0, 0}, 4, box);
        // When the line runs through, only its height and depth are fixed; the point may be
        // anywhere along x inside the box.
        assertEquals(0.5, on[1], 1e-6);
        assertEquals(0, on[2], 1e-6);
        assertTrue(Math.abs(on[0]) <= 0.5);
    }
}
