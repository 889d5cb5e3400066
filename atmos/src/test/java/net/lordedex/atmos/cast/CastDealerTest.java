/*
 * Each test boots a fresh server, puts a zombie spawner on the ground at a chosen x, ticks once,
 * and reads the spawner's mob back from its saved data through CastNbt.heldId. The x picks the
 * layer, using Boot.east for a ring's middle. The DONE flag in the block entity's persistent data
 * shows whether the dealer wrote the cage.
 */
package net.lordedex.atmos.cast;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.entity.TrialSpawnerBlockEntity;
import net.lordedex.atmos.Boot;

/** New overworld chunks with cages in them, dealt on the next server tick. */
class CastDealerTest {

    private MinecraftServer server;
    private ServerLevel level;

    @BeforeEach
    void start() {
        server = Boot.server(Boot.game());
        level = server.overworld();
    }

    @Test
    void anAshCageGetsOneOfAshsCastWrittenOnceAndMarked() {
        // Boot.east(ASH) is 2000 + 2 × 1000 + 500 = 4500, which lies 4 blocks into its chunk, so
        // the trial spawner at 4502 is in the same new chunk.
        BlockPos at = cage(Boot.east(Casts.ASH));
        BlockPos trial = at.offset(2, 0, 0);
        level.setBlock(trial, Blocks.TRIAL_SPAWNER.defaultBlockState(), 3);
        // A single tick is enough for the dealer to write the chunk's cages.
        server.tickServer();

        SpawnerBlockEntity cage = spawner(at);
        String held = held(cage);
        assertTrue(Casts.holds(Casts.ASH, held), held);
        assertTrue(cage.getPersistentData().getBoolean(CastDealer.DONE));
        // The trial spawner's potentials are read from its saved data, in the key names CastNbt
        // writes.
        CompoundTag trialData = level.getChunkSource().getChunkNow(trial.getX() >> 4, trial.getZ() >> 4)
                .getBlockEntity(trial).saveWithoutMetadata(level.registryAccess());
        // Of Ash's cage, only the seared spirit is a mob this world holds.
        assertEquals(1, trialData.getCompound("normal_config").getList("spawn_potentials", CompoundTag.TAG_COMPOUND).size());

        // Unloaded and loaded again, the chunk is not new: the cage keeps what it was dealt.
        level.getChunkSource().unload(at.getX() >> 4, at.getZ() >> 4);
        // The third argument makes getChunk load the chunk again.
        level.getChunkSource().getChunk(at.getX() >> 4, at.getZ() >> 4, true);
        server.tickServer();
        // The mob has to be unchanged after the reload, so the dealer does not draw a second time.
        assertEquals(held, held(spawner(at)));
    }

    @Test
    void anUnmadeCageDrawsFromTheCagesOfTheOtherLayers() {
        // Xendar has no cage of its own, so the drawn mob has to come from Rose's or Ash's cast.
        BlockPos at = cage(Boot.east(Casts.XENDAR));
        server.tickServer();
        String held = held(spawner(at));
        assertTrue(Casts.holds(Casts.XENDAR, held), held);
        assertTrue(Casts.holds(0, held) || Casts.holds(Casts.ASH, held), held);
    }

    @Test
    void aCageOutsideTheZoneKeepsItsOwn() {
        // x = 100 is well inside 2000, so this column is outside the zone.
        BlockPos at = cage(100);
        server.tickServer();
        assertEquals("minecraft:zombie", held(spawner(at)));
        // Without the DONE mark the dealer has left the cage untouched.
        assertFalse(spawner(at).getPersistentData().getBoolean(CastDealer.DONE));
    }

    /** A zombie cage on the ground of a new chunk. */
    private BlockPos cage(int x) {
        BlockPos at = Boot.ground(level, x, 0);
        level.setBlock(at, Blocks.SPAWNER.defaultBlockState(), 3);
        // The zombie is set explicitly, so the assertions see a known mob before the dealer acts.
        spawner(at).getSpawner().setEntityId(EntityType.ZOMBIE, level, level.getRandom(), at);
        return at;
    }

    private SpawnerBlockEntity spawner(BlockPos at) {
        // getChunkNow only returns a chunk that is already loaded; cage() loads it through
        // Boot.ground.
        return (SpawnerBlockEntity) level.getChunkSource().getChunkNow(at.getX() >> 4, at.getZ() >> 4).getBlockEntity(at);
    }

    private static String held(SpawnerBlockEntity cage) {
        // Saves the spawner into a fresh tag and reads SpawnData.entity.id from it, which is ""
        // when nothing is held.
        return CastNbt.heldId(cage.getSpawner().save(new CompoundTag()));
    }
}
