/*
 * Tests the layer rules by calling the static decision methods with plain numbers and checking the
 * result. One test boots the game instead and asks the dark zone which layer a coordinate lies in.
 * Layer -1 stands for a place outside the zone.
 */
package net.lordedex.atmos;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.lordedex.api.DarkZone;
import net.lordedex.api.PolisApi;
import net.lordedex.atmos.cast.CastRule;
import net.lordedex.atmos.cast.Casts;
import net.lordedex.atmos.cast.NightRule;
import net.lordedex.atmos.life.Growth;

/** The rules the layers are played by. */
class RulesTest {

    /**
     * Layer indexes as the rules take them; the tests use -1 for outside the zone.
     */
    private static final int ROSE = 0, MARIA = 1, ASH = 2;

    @Test
    void nightRuleKeepsThinsOrDropsByLayer() {
        // The last two arguments are Rose's share and Maria's share: outside the zone vanilla
        // keeps 1.0, Rose gets the first, Maria the second and Ash 0.
        assertEquals(1.0, NightRule.vanillaShare(-1, 0.5, 0.25));
        assertEquals(0.5, NightRule.vanillaShare(ROSE, 0.5, 0.25));
        assertEquals(0.25, NightRule.vanillaShare(MARIA, 0.5, 0.25));
        assertEquals(0.0, NightRule.vanillaShare(ASH, 0.5, 0.25));

        // Only a minecraft id with a share between 0 and 1 is scaled; a share of 0 drops it, an id
        // from another namespace is kept in Rose, and Ash drops even that at share 1.0.
        assertEquals(NightRule.Fate.KEEP, NightRule.fate(-1, "minecraft:zombie", 1.0));
        assertEquals(NightRule.Fate.SCALE, NightRule.fate(ROSE, "minecraft:zombie", 0.5));
        assertEquals(NightRule.Fate.KEEP, NightRule.fate(ROSE, "graveyard:ghoul", 0.5));
        assertEquals(NightRule.Fate.DROP, NightRule.fate(ROSE, "minecraft:zombie", 0.0));
        assertEquals(NightRule.Fate.DROP, NightRule.fate(ASH, "graveyard:ghoul", 1.0));

        // 95 × 0.5 = 47.5 comes out as 48, and 1 × 0.01 = 0.01 comes out as 1, so a scaled weight
        // does not fall to zero.
        assertEquals(48, NightRule.scaled(95, 0.5));
        assertEquals(1, NightRule.scaled(1, 0.01));
        // Height 50 against 63 with a third argument of 0 is true; the same with 1, or height 60,
        // is false.
        assertTrue(NightRule.swims(50, 63, 0));
        assertFalse(NightRule.swims(50, 63, 1));
        assertFalse(NightRule.swims(60, 63, 0));
    }

    @Test
    void castRulePicksTheSameForTheSamePlaceByWeightAndNothingWithoutWeight() {
        // pick only returns entries with positive weight, so covering every id over 400 x
        // positions also shows each entry in Ash's cast has weight above zero.
        List<Casts.Entry> cast = Casts.of(ASH);
        assertEquals(CastRule.pick(cast, 42, 10, 20, 30), CastRule.pick(cast, 42, 10, 20, 30));
        Set<String> picked = IntStream.range(0, 400)
                .mapToObj(x -> CastRule.pick(cast, 42, x, 20, 30).id()).collect(Collectors.toSet());
        assertEquals(cast.stream().map(Casts.Entry::id).collect(Collectors.toSet()), picked);

        // A total weight of zero, whether from a zero-weight entry or an empty list, leaves
        // nothing to roll over.
        assertNull(CastRule.pick(List.of(new Casts.Entry("a:walker", 0, false)), 42, 0, 0, 0));
        assertNull(CastRule.pick(List.of(), 42, 0, 0, 0));

        assertEquals(CastRule.Act.KEEP, CastRule.act(ASH, false, true));
        assertEquals(CastRule.Act.WRITE, CastRule.act(ASH, false, false));
        assertEquals(CastRule.Act.WRITE, CastRule.act(ASH, true, false));
    }

    @Test
    void growthNeedsLampLightFromTheLampLayers() {
        // Maria gets the full share even with no light and no lamp; Ash gets it at light 12 with a
        // lamp 3 away, but falls to SKY_SHARE at light 5, with no lamp, or with the lamp 7 away.
        assertEquals(1.0, Growth.lightShare(MARIA, 0, Integer.MAX_VALUE));
        assertEquals(1.0, Growth.lightShare(ASH, 12, 3));
        assertEquals(Growth.SKY_SHARE, Growth.lightShare(ASH, 15, Integer.MAX_VALUE));
        assertEquals(Growth.SKY_SHARE, Growth.lightShare(ASH, 5, 3));
        assertEquals(Growth.SKY_SHARE, Growth.lightShare(ASH, 15, 7));
    }

    @Test
    void theDarkZoneLaysItsLayersByDistanceFromTheOrigin() {
        // The game has to be loaded before PolisApi.server() has a zone to return.
        Boot.game();
        DarkZone zone = PolisApi.server();
        String overworld = "minecraft:overworld";
        // The point (1500, 1500) is about 2121 from the origin in a straight line and lands in
        // Rose, while its larger axis alone (1500) would be outside and the sum of its axes (3000)
        // would be Maria.
        assertEquals(-1, zone.layerAt(overworld, 1999, 0));
        assertEquals(ROSE, zone.layerAt(overworld, 0, -2000));
        assertEquals(ROSE, zone.layerAt(overworld, 1500, 1500));
        assertEquals(MARIA, zone.layerAt(overworld, 3000, 0));
        // Any distance past the last ring, however far, stays in the last layer.
        assertEquals(DarkZone.LAYER_WORDS.size() - 1, zone.layerAt(overworld, 8000, 0));
        assertEquals(DarkZone.LAYER_WORDS.size() - 1, zone.layerAt(overworld, 0, 1_000_000));
        // Every dimension other than the overworld reports -1.
        assertEquals(-1, zone.layerAt("minecraft:the_nether", 5000, 0));
        assertTrue(zone.elsewhere("minecraft:the_nether"));
    }
}
