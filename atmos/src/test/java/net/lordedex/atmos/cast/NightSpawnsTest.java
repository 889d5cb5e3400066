/*
 * Collects the biome's monster list at a ground spot and passes it through the potential-spawns
 * event, the same way natural spawning asks, so the mod's handler can change the list. Separate
 * tests check which monsters Ash and Rose leave or add, and that a walker's placement check fails
 * on peaceful.
 */
package net.lordedex.atmos.cast;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.neoforged.neoforge.event.EventHooks;
import net.lordedex.atmos.AtmosConfig;
import net.lordedex.atmos.Boot;

/** The night's monsters at a place, as natural spawning asks for them. */
class NightSpawnsTest {

    private ServerLevel level;

    @BeforeEach
    void start() {
        level = Boot.server(Boot.game()).overworld();
    }

    @Test
    void ashDropsTheVanillaMonstersAndAddsItsWalkers() {
        // Ash removes the vanilla entries and leaves exactly its two walkers, in this order; the
        // barrel zombie is missing because it belongs to Rose's cage only.
        List<Object> types = potential(Boot.east(Casts.ASH)).stream().map(d -> (Object) d.type).toList();
        assertEquals(List.of(Boot.FIRELIGHT, Boot.SEARED_SPIRIT), types);
    }

    @Test
    void roseThinsTheVanillaMonstersToTheConfiguredShare() {
        List<MobSpawnSettings.SpawnerData> rose = potential(Boot.east(0));
        assertEquals(1, rose.size());
        assertEquals(EntityType.ZOMBIE, rose.get(0).type);
        // 95 is the zombie weight the test expects from the biome; Rose's entry has to carry that
        // weight scaled by the configured share.
        assertEquals(NightRule.scaled(95, AtmosConfig.roseVanillaShare()), rose.get(0).getWeight().asInt());
    }

    @Test
    void aWalkersPlacementIsRefusedOnPeaceful() {
        BlockPos at = Boot.ground(level, Boot.east(Casts.ASH), 0);
        // A room of length 1 seals the spot, so the only change between the two checks is the
        // difficulty.
        Boot.room(level, at, 1, false);
        assertTrue(SpawnPlacements.checkSpawnRules(Boot.FIRELIGHT, level, MobSpawnType.NATURAL, at, level.getRandom()));
        level.setDifficulty(Difficulty.PEACEFUL);
        // The firelight's own rule, Mob::checkMobSpawnRules, does not look at difficulty, so the
        // refusal on peaceful has to come from the mod's placement handling.
        assertFalse(SpawnPlacements.checkSpawnRules(Boot.FIRELIGHT, level, MobSpawnType.NATURAL, at, level.getRandom()));
    }

    private List<MobSpawnSettings.SpawnerData> potential(int x) {
        BlockPos at = Boot.ground(level, x, 0);
        var biome = level.getChunkSource().getGenerator()
                .getMobsAt(level.getBiome(at), level.structureManager(), MobCategory.MONSTER, at);
        // Fires the event on the biome's list and unwraps the entries the handlers left in it.
        return EventHooks.getPotentialSpawns(level, MobCategory.MONSTER, at, biome).unwrap();
    }
}
