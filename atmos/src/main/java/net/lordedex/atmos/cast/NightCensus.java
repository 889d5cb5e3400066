package net.lordedex.atmos.cast;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * {@code /polis_atmos night census <tries>} — samples random spots in loaded
 * chunks around the operator and counts the monsters that could spawn there,
 * once from the generator's list and once after the potential-spawns event.
 *
 * <p>Each sample runs the natural spawn checks: spawn position, spawn rules,
 * collision and the position check on a throwaway entity, which is discarded
 * at once.</p>
 */
public final class NightCensus {

    /** Operator permission level needed for the command. */
    private static final int OPERATOR = 2;

    /** Chunks of reach around the operator on each axis. */
    private static final int REACH_CHUNKS = 2;

    /** How many rows the report shows. */
    private static final int MOST_SHOWN = 12;

    private NightCensus() {
    }

    /** Register the census under {@code /polis_atmos}. */
    public static void register(RegisterCommandsEvent event) {
        // Only the "night" branch asks for operator level. Brigadier rejects tries outside 1 to
        // 20000 before census runs.
        event.getDispatcher().register(Commands.literal("polis_atmos")
                .then(Commands.literal("night")
                        .requires(source -> source.hasPermission(NightCensus.OPERATOR))
                        .then(Commands.literal("census")
                                .then(Commands.argument("tries",
                                                IntegerArgumentType.integer(1, 20000))
                                        .executes(context -> NightCensus.census(
                                                context.getSource(),
                                                IntegerArgumentType.getInteger(context, "tries")))))));
    }

    private static int census(CommandSourceStack source, int tries) {
        ServerLevel level = source.getLevel();
        BlockPos centre = BlockPos.containing(source.getPosition());
        RandomSource random = level.getRandom();
        Map<String, Integer> vanilla = new LinkedHashMap<>();
        Map<String, Integer> packs = new LinkedHashMap<>();
        int asked = 0;
        for (int i = 0; i < tries; i++) {
            BlockPos pos = NightCensus.spot(level, centre, random);
            // Unloaded chunks and solid blocks cost a try but are not counted, so spots can be
            // fewer than tries.
            if (pos == null) {
                continue;
            }
            asked++;
            // The generator's monster list for this spot.
            WeightedRandomList<MobSpawnSettings.SpawnerData> unpatched = level.getChunkSource()
                    .getGenerator()
                    .getMobsAt(level.getBiome(pos), level.structureManager(), MobCategory.MONSTER, pos);
            // Both lists draw from the same random source. The vanilla and patched tallies
            // therefore come from separate rolls at the same spot, not from the same pick.
            NightCensus.pack(level, pos, unpatched, random, vanilla);
            // The same list after the potential-spawns event has changed it.
            WeightedRandomList<MobSpawnSettings.SpawnerData> patched =
                    EventHooks.getPotentialSpawns(level, MobCategory.MONSTER, pos, unpatched);
            NightCensus.pack(level, pos, patched, random, packs);
        }
        // A copy, because asked changes in the loop and the lambda needs an effectively final
        // value.
        int spots = asked;
        int naturals = NightCensus.total(vanilla);
        int ours = NightCensus.total(packs);
        source.sendSuccess(() -> Component.translatable("polis_atmos.night.census_head",
                spots, naturals, ours), false);
        // Only the patched tally is listed, by count descending. Stream.sorted is stable here, so
        // ties keep the order in which ids were first seen.
        packs.entrySet().stream()
                .sorted((left, right) -> Integer.compare(right.getValue(), left.getValue()))
                .limit(NightCensus.MOST_SHOWN)
                .forEach(row -> source.sendSuccess(() -> Component.translatable(
                        "polis_atmos.night.census_row", row.getKey(), row.getValue()), false));
        // The command result is the patched member count.
        return ours;
    }

    /**
     * A random spot in a loaded chunk near the centre, between the bottom of
     * the world and just above the surface, or null if the chunk is not
     * loaded or the block there is solid.
     */
    private static BlockPos spot(ServerLevel level, BlockPos centre, RandomSource random) {
        // With REACH_CHUNKS 2 the offset is nextInt(5) - 2, so -2 to 2: a 5 by 5 chunk square. The
        // >> 4 also floors negative coordinates, so x = -1 falls in chunk -1.
        int chunkX = (centre.getX() >> 4) + random.nextInt(REACH_CHUNKS * 2 + 1) - REACH_CHUNKS;
        int chunkZ = (centre.getZ() >> 4) + random.nextInt(REACH_CHUNKS * 2 + 1) - REACH_CHUNKS;
        // Loaded chunks only: the census never generates chunks.
        LevelChunk chunk = level.getChunkSource().getChunkNow(chunkX, chunkZ);
        if (chunk == null) {
            return null;
        }
        int x = (chunkX << 4) + random.nextInt(16);
        int z = (chunkZ << 4) + random.nextInt(16);
        // One block above the topmost block, so y ranges from the world floor to just over the
        // surface.
        int surface = chunk.getHeight(Heightmap.Types.WORLD_SURFACE, x, z) + 1;
        int y = Mth.randomBetweenInclusive(random, level.getMinBuildHeight(), surface);
        BlockPos pos = new BlockPos(x, y, z);
        BlockState standing = level.getBlockState(pos);
        // Blocks that conduct redstone count as solid here, and the spot is rejected.
        return standing.isRedstoneConductor(level, pos) ? null : pos;
    }

    /**
     * Roll one entry from the list, take its pack size, and count each member
     * that would stand at the spot.
     */
    private static void pack(ServerLevel level, BlockPos pos,
                             WeightedRandomList<MobSpawnSettings.SpawnerData> list,
                             RandomSource random, Map<String, Integer> tally) {
        Optional<MobSpawnSettings.SpawnerData> picked = list.getRandom(random);
        if (picked.isEmpty()) {
            return;
        }
        MobSpawnSettings.SpawnerData data = picked.get();
        EntityType<?> type = data.type;
        // Gives minCount to maxCount inclusive, e.g. 1 and 3 give nextInt(3), so 1 to 3. It needs
        // maxCount >= minCount, or the bound is not positive.
        int size = data.minCount + random.nextInt(1 + data.maxCount - data.minCount);
        for (int i = 0; i < size; i++) {
            // Every member is tested at the same spot, and members are counted, not packs.
            if (NightCensus.stands(level, type, pos, random)) {
                tally.merge(BuiltInRegistries.ENTITY_TYPE.getKey(type).toString(), 1, Integer::sum);
            }
        }
    }

    /**
     * The natural placement checks; the position check runs on a throwaway
     * mob that is discarded at once.
     */
    private static boolean stands(ServerLevel level, EntityType<?> type, BlockPos pos,
                                  RandomSource random) {
        // The cheap checks come first and short-circuit, so an entity is only created for spots
        // that pass them.
        if (!type.canSummon()
                || !SpawnPlacements.isSpawnPositionOk(type, level, pos)
                || !SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, random)
                || !level.noCollision(type.getSpawnAABB(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5))) {
            return false;
        }
        // create may return null. A non-mob entity is discarded and never counted.
        Entity entity = type.create(level);
        if (!(entity instanceof Mob mob)) {
            if (entity != null) {
                entity.discard();
            }
            return false;
        }
        // Block centre and a random yaw, as a natural spawn would place it.
        mob.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5,
                random.nextFloat() * 360.0F, 0.0F);
        // The mob is never added to the level; it only feeds the position event and is then
        // discarded.
        boolean kept = EventHooks.checkSpawnPosition(mob, level, MobSpawnType.NATURAL);
        mob.discard();
        return kept;
    }

    private static int total(Map<String, Integer> tally) {
        int sum = 0;
        for (int count : tally.values()) {
            sum += count;
        }
        return sum;
    }
}
