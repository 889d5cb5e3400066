/*
 * Chunk loads bank the positions of freshly generated overworld chunks as packed longs in a
 * concurrent queue, and the post-tick handler drains that queue and hands each chunk that is still
 * loaded to deal. Dealing walks the chunk's block entities and keeps only spawners and trial
 * spawners that are not yet marked. It looks up the dark layer at each one's column and filters
 * that layer's cage down to registered entity types. Plain spawners are rewritten only when
 * CastRule allows it and picks an entry, while trial spawners are given the whole filtered list.
 * Each completed write ends in done, which marks the block entity so later passes skip it.
 */
package net.lordedex.atmos.cast;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.entity.TrialSpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.neoforge.event.level.ChunkEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.lordedex.api.DarkZone;
import net.lordedex.api.PolisApi;
import net.lordedex.atmos.AtmosConfig;

/**
 * Writes the layer's cast into the spawners and trial spawners of newly
 * generated overworld chunks.
 *
 * <p>New chunks are queued on load and dealt on the next server tick.</p>
 */
public final class CastDealer {

    /** The cast is marked on the spawner, so the dealing runs once per cage. */
    public static final String DONE = "polis_atmos:cast";

    /** Newly generated overworld chunks waiting to be dealt. */
    private static final Queue<Long> FRESH = new ConcurrentLinkedQueue<>();

    private CastDealer() {
    }

    /** A new overworld chunk loaded — bank it for dealing. */
    public static void onChunkLoad(ChunkEvent.Load chunkLoad) {
        // A chunk is banked only if it was generated by this load, belongs to a server-side
        // overworld, is a full LevelChunk and casts are enabled in the config.
        if (!chunkLoad.isNewChunk()
                || !(chunkLoad.getLevel() instanceof ServerLevel level)
                || level.dimension() != Level.OVERWORLD
                || !(chunkLoad.getChunk() instanceof LevelChunk chunk)
                || !AtmosConfig.castsEnabled()) {
            return;
        }
        // The queue holds a packed long rather than the chunk itself, and onServerTick rebuilds
        // the position with new ChunkPos(long).
        FRESH.add(chunk.getPos().toLong());
    }

    /** No leftovers carried into the next world's events. */
    public static void onServerStopped(ServerStoppedEvent stopped) {
        // Clearing on stop keeps positions banked in one world from being looked up in the next
        // world's overworld.
        FRESH.clear();
    }

    /** Deal every banked chunk that is still loaded. */
    public static void onServerTick(ServerTickEvent.Post tick) {
        if (FRESH.isEmpty()) {
            return;
        }
        ServerLevel level = tick.getServer().overworld();
        // Polling until null also drains entries added while the loop runs, and each position is
        // removed before dealing, so a chunk that unloaded in the meantime is dropped rather than
        // retried.
        for (Long banked = FRESH.poll(); banked != null; banked = FRESH.poll()) {
            ChunkPos at = new ChunkPos(banked);
            // getChunkNow returns null instead of loading or generating the chunk.
            LevelChunk chunk = level.getChunkSource().getChunkNow(at.x, at.z);
            if (chunk != null) {
                deal(level, chunk);
            }
        }
    }

    static void deal(ServerLevel level, LevelChunk chunk) {
        String dimension = level.dimension().location().toString();
        DarkZone zone = PolisApi.server();
        if (zone.elsewhere(dimension)) {
            return;
        }
        for (BlockPos at : chunk.getBlockEntitiesPos()) {
            BlockEntity candidate = chunk.getBlockEntity(at);
            boolean spawner = candidate instanceof SpawnerBlockEntity;
            boolean trial = candidate instanceof TrialSpawnerBlockEntity;
            if (!spawner && !trial) {
                continue;
            }
            // The marker makes dealing run once per block entity, so a duplicate queue entry or a
            // second call does not rewrite it.
            if (candidate.getPersistentData().getBoolean(DONE)) {
                continue;
            }
            // A result of -1 means the column lies in no layer.
            int layer = zone.layerAt(dimension, at.getX(), at.getZ());
            if (layer == -1) {
                continue;
            }
            // Ids that fail to parse or are missing from the entity registry are removed, and if
            // nothing is left the block is skipped unmarked.
            List<Casts.Entry> cast = present(Casts.of(layer));
            if (cast.isEmpty()) {
                continue;
            }
            if (spawner) {
                writeSpawner(level, (SpawnerBlockEntity) candidate, layer, cast);
            } else {
                // Trial spawners ask CastRule with true and false, while plain spawners pass false
                // and the result of holdsCastOrSea.
                if (CastRule.act(layer, true, false) == CastRule.Act.WRITE) {
                    writeTrial(level, (TrialSpawnerBlockEntity) candidate, cast);
                }
            }
        }
    }

    /** Weigh the cage, then write the entry the world decides on. */
    private static void writeSpawner(ServerLevel level, SpawnerBlockEntity candidate,
                                     int layer, List<Casts.Entry> cast) {
        BlockPos at = candidate.getBlockPos();
        // The spawner is saved to a tag first so the held entity id can be read and the rewrite
        // can start from the existing data.
        CompoundTag nbt = candidate.getSpawner().save(new CompoundTag());
        String held = CastNbt.heldId(nbt);
        if (CastRule.act(layer, false, holdsCastOrSea(layer, held)) != CastRule.Act.WRITE) {
            return;
        }
        Casts.Entry chosen = CastRule.pick(cast, level.getSeed(), at.getX(), at.getY(), at.getZ());
        // When pick returns null, the spawner is left unwritten and unmarked.
        if (chosen == null) {
            return;
        }
        candidate.getSpawner().load(level, at, CastNbt.spawner(nbt, chosen));
        done(level, candidate);
    }

    /** Rewrite the trial spawner's saved data with the layer's cast. */
    private static void writeTrial(ServerLevel level, TrialSpawnerBlockEntity candidate,
                                   List<Casts.Entry> cast) {
        CompoundTag nbt = candidate.saveWithoutMetadata(level.registryAccess());
        candidate.loadWithComponents(CastNbt.trial(nbt, cast), level.registryAccess());
        done(level, candidate);
    }

    private static void done(ServerLevel level, BlockEntity candidate) {
        // The flag lives in the persistent data, and setChanged lets it be saved with the chunk.
        candidate.getPersistentData().putBoolean(DONE, true);
        candidate.setChanged();
        BlockState state = candidate.getBlockState();
        // Flag 2 sends the block update to clients without a neighbour update.
        level.sendBlockUpdated(candidate.getBlockPos(), state, state, 2);
    }

    /** Drop the entries whose entity type is not registered. */
    private static List<Casts.Entry> present(List<Casts.Entry> cast) {
        // For example, a cage of three entries with one unregistered id yields the other two in
        // their original order.
        List<Casts.Entry> kept = new ArrayList<>(cast.size());
        for (Casts.Entry entry : cast) {
            ResourceLocation id = ResourceLocation.tryParse(entry.id());
            if (id != null && BuiltInRegistries.ENTITY_TYPE.containsKey(id)) {
                kept.add(entry);
            }
        }
        return kept;
    }

    /**
     * Whether the cage already holds one of the layer's cast, or a mob that
     * is placed in water.
     */
    private static boolean holdsCastOrSea(int layer, String held) {
        // An empty held id means no entity is set, so the answer is false.
        if (held.isEmpty()) {
            return false;
        }
        if (Casts.holds(layer, held)) {
            return true;
        }
        // A held id counts as a sea mob only if it parses, is registered and uses IN_WATER
        // placement, and an unparsable or unknown id gives false.
        ResourceLocation id = ResourceLocation.tryParse(held);
        Optional<EntityType<?>> type = id == null
                ? Optional.empty() : BuiltInRegistries.ENTITY_TYPE.getOptional(id);
        return type.isPresent()
                && SpawnPlacements.getPlacementType(type.get()) == SpawnPlacementTypes.IN_WATER;
    }
}
