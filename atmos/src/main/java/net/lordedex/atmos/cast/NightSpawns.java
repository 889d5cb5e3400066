package net.lordedex.atmos.cast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.lordedex.api.PolisApi;
import net.lordedex.atmos.AtmosConfig;
import net.lordedex.atmos.life.Daylight;

/**
 * Folds a layer's night cast into overworld monster spawning.
 *
 * <p>Vanilla candidates are dropped, rescaled or kept as {@link NightRule}
 * decides, and the layer's own night mobs are added to the list.
 *
 * <p>Only the monsters are asked.
 */
public final class NightSpawns {

    /**
     * Built once per layer on first use and kept for the life of the process.
     */
    private static final Map<Integer, List<MobSpawnSettings.SpawnerData>> NIGHTS =
            new ConcurrentHashMap<>();

    /** vanilla entry, scaled entry — rebuilt only when the share changes */
    private static final Map<MobSpawnSettings.SpawnerData, Scaled> SCALED =
            new ConcurrentHashMap<>();

    private record Scaled(double share, MobSpawnSettings.SpawnerData entry) {}

    private NightSpawns() {}

    /**
     * Rewrites the monster candidates of an overworld position inside a known
     * layer: vanilla entries are dropped or scaled, then the layer's night cast
     * is added.
     */
    public static void onPotentialSpawns(LevelEvent.PotentialSpawns event) {
        if (!AtmosConfig.nightEnabled() || event.getMobCategory() != MobCategory.MONSTER) return;
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        // Only the overworld is handled.
        if (level.dimension() != Level.OVERWORLD) return;

        BlockPos pos = event.getPos();
        int layer = PolisApi.server()
                .layerAt(level.dimension().location().toString(), pos.getX(), pos.getZ());
        // Layers past the known casts are left to vanilla.
        if (layer == -1 || layer < 0 || layer >= Casts.layers()) return;

        // A copy, because the loop below removes from the event's own list.
        List<MobSpawnSettings.SpawnerData> offered =
                List.copyOf(event.getSpawnerDataList());
        if (offered.isEmpty()) return;

        // Only lists drawn from the biome's own monster table are rewritten.
        if (!fromBiome(level, pos, offered)) return;

        double share = NightRule.vanillaShare(layer,
                AtmosConfig.roseVanillaShare(), AtmosConfig.mariaVanillaShare());
        for (MobSpawnSettings.SpawnerData entry : offered) {
            switch (NightRule.fate(layer, idOf(entry.type), share)) {
                // Removed by instance, and the scaled entry is cached for the same reason.
                case DROP -> event.removeSpawnerData(entry);
                case SCALE -> {
                    event.removeSpawnerData(entry);
                    event.addSpawnerData(scaled(entry, share));
                }
                // KEEP: the entry stays as vanilla offered it.
                default -> { }
            }
        }
        // Added after the rewrite, so the layer's own walkers are never dropped or scaled.
        for (MobSpawnSettings.SpawnerData entry : night(layer)) event.addSpawnerData(entry);
    }

    /**
     * Decides natural overworld placement for mobs of the layer's cast, using
     * vanilla's rules plus the layer's daytime dimness; other mobs are left alone.
     */
    public static void onPlacementCheck(MobSpawnEvent.SpawnPlacementCheck event) {
        if (!AtmosConfig.nightEnabled() || event.getSpawnType() != MobSpawnType.NATURAL) return;
        ServerLevelAccessor accessor = event.getLevel();
        ServerLevel level = accessor.getLevel();
        // Only the overworld is handled.
        if (level.dimension() != Level.OVERWORLD) return;

        BlockPos pos = event.getPos();
        int layer = PolisApi.server()
                .layerAt(level.dimension().location().toString(), pos.getX(), pos.getZ());
        EntityType<?> type = event.getEntityType();
        // Only mobs walking in this layer's cast are decided here.
        if (Casts.walking(layer, idOf(type)) == null) return;

        boolean walks = mayWalk(type, accessor, pos, event.getRandom(), layer);
        // A cast mob always gets a firm result here. Daylight runs after this and leaves any
        // result that is not DEFAULT alone.
        event.setResult(walks ? MobSpawnEvent.SpawnPlacementCheck.Result.SUCCEED
                : MobSpawnEvent.SpawnPlacementCheck.Result.FAIL);
    }

    /** Vanilla's own rules, with the layer's daytime dimness counting as dark;
     *  water mobs get a sea-level check instead of the mob spawn rules. */
    private static boolean mayWalk(EntityType<?> type, ServerLevelAccessor accessor, BlockPos pos,
                                   RandomSource random, int layer) {
        // No monster of the cast ever walks on peaceful.
        if (accessor.getDifficulty() == Difficulty.PEACEFUL) return false;
        boolean dark = Monster.isDarkEnoughToSpawn(accessor, pos, random)
                || Daylight.dimByDay(accessor, pos, layer);
        if (!dark) return false;
        if (SpawnPlacements.getPlacementType(type) == SpawnPlacementTypes.IN_WATER) {
            int roll = random.nextInt(NightRule.WATER_ONE_IN); // rolled every time, before the water check
            return NightRule.swims(pos.getY(), accessor.getLevel().getSeaLevel(), roll)
                    && accessor.getFluidState(pos).is(FluidTags.WATER);
        }
        // Darkness was settled above, so only the generic mob spawn rules are asked.
        return Mob.checkMobSpawnRules(type, accessor, MobSpawnType.NATURAL, pos, random);
    }

    /** Whether any offered entry is the very instance listed in the biome's own
     *  monster table. */
    private static boolean fromBiome(ServerLevel level, BlockPos pos,
                                     List<MobSpawnSettings.SpawnerData> offered) {
        List<MobSpawnSettings.SpawnerData> own = level.getBiome(pos).value()
                .getMobSettings().getMobs(MobCategory.MONSTER).unwrap();
        for (MobSpawnSettings.SpawnerData entry : offered) {
            for (MobSpawnSettings.SpawnerData listed : own) {
                // Identity, not equality: a list another handler built from equal entries does not
                // count.
                if (entry == listed) return true;
            }
        }
        return false;
    }

    /** Reuses the scaled entry until the share changes. */
    private static MobSpawnSettings.SpawnerData scaled(
            MobSpawnSettings.SpawnerData entry, double share) {
        Scaled held = SCALED.get(entry);
        // Compared exactly. A config reload with a new share rebuilds the entry on its next use.
        if (held == null || held.share() != share) {
            held = new Scaled(share, new MobSpawnSettings.SpawnerData(entry.type,
                    NightRule.scaled(entry.getWeight().asInt(), share),
                    entry.minCount, entry.maxCount));
            SCALED.put(entry, held);
        }
        return held.entry();
    }

    private static List<MobSpawnSettings.SpawnerData> night(int layer) {
        return NIGHTS.computeIfAbsent(layer, NightSpawns::build);
    }

    private static List<MobSpawnSettings.SpawnerData> build(int layer) {
        List<MobSpawnSettings.SpawnerData> out = new ArrayList<>();
        for (Casts.Entry cast : Casts.night(layer)) {
            ResourceLocation id = ResourceLocation.tryParse(cast.id());
            if (id == null) continue;
            // Entries whose entity type is not registered are skipped.
            BuiltInRegistries.ENTITY_TYPE.getOptional(id)
                    .ifPresent(type -> out.add(
                            new MobSpawnSettings.SpawnerData(type, cast.night(), cast.min(), cast.max())));
        }
        // Immutable, since one list is shared from the map by every caller.
        return List.copyOf(out);
    }

    private static String idOf(EntityType<?> type) {
        return BuiltInRegistries.ENTITY_TYPE.getKey(type).toString();
    }
}
