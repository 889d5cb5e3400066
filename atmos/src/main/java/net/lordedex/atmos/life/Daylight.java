package net.lordedex.atmos.life;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent;
import net.lordedex.api.PolisApi;
import net.lordedex.atmos.AtmosConfig;
import net.lordedex.atmos.PolisAtmos;

/**
 * Lets monsters spawn naturally by day in deep layers where the raw brightness
 * is low enough.
 */
public final class Daylight {

    /** Monster or not, per entity type — probed once, since building an entity
     *  to ask is costly. */
    private static final Map<EntityType<?>, Boolean> MONSTERS = new ConcurrentHashMap<>();

    private Daylight() {}

    /**
     * Allows a natural monster spawn that vanilla refused, when nothing else has
     * set a result yet and the position is dim by day in its layer.
     */
    public static void onPlacementCheck(MobSpawnEvent.SpawnPlacementCheck event) {
        // Skips spawns vanilla already allows, and any result set earlier, such as the night's own
        // decision.
        if (event.getDefaultResult()
                || event.getSpawnType() != MobSpawnType.NATURAL
                || event.getResult() != MobSpawnEvent.SpawnPlacementCheck.Result.DEFAULT) {
            return;
        }
        EntityType<?> type = event.getEntityType();
        // The cheap category test comes before the entity probe.
        if (type.getCategory() != MobCategory.MONSTER) return;
        ServerLevelAccessor accessor = event.getLevel();
        ServerLevel level = accessor.getLevel();

        BlockPos pos = event.getPos();
        int layer = PolisApi.server()
                .layerAt(level.dimension().location().toString(), pos.getX(), pos.getZ());
        // Checked before isMonster, so probes happen only in dim places in deep layers.
        if (!dimByDay(accessor, pos, layer)) return;
        // Only types whose entities are actual Monster instances.
        if (!isMonster(type, level)) return;

        // Vanilla's placement rules, with the trial spawner type so the darkness
        // check is skipped.
        boolean walks = SpawnPlacements.checkSpawnRules(
                type, accessor, MobSpawnType.TRIAL_SPAWNER, pos, event.getRandom());
        // A failed check leaves the result DEFAULT, so vanilla's refusal stands.
        if (walks) event.setResult(MobSpawnEvent.SpawnPlacementCheck.Result.SUCCEED);
    }

    /**
     * Whether the position lies in a layer at or past the configured one and its
     * raw brightness does not exceed the configured maximum.
     */
    public static boolean dimByDay(ServerLevelAccessor level, BlockPos pos, int layer) {
        // With the defaults (2, 7), layer 3 at raw brightness 7 passes and at 8 fails. -1 never
        // passes, since fromLayer is at least 0, and fromLayer 7 matches no layer.
        return layer >= AtmosConfig.daylightFromLayer()
                && level.getRawBrightness(pos, 0) <= AtmosConfig.daylightMaxLight();
    }

    private static boolean isMonster(EntityType<?> type, ServerLevel level) {
        // The answer from the first level asked is kept for every later call.
        return MONSTERS.computeIfAbsent(type, t -> probe(t, level));
    }

    /** Builds one entity of the type to see whether it is a Monster; a type that
     *  cannot be built counts as not one. */
    private static boolean probe(EntityType<?> type, ServerLevel level) {
        try {
            // The entity built here is only inspected, not added to the world.
            return type.create(level) instanceof Monster;
        } catch (RuntimeException | LinkageError e) {
            PolisAtmos.LOGGER.debug("Daylight: could not build {} to ask what it is", type, e);
            return false;
        }
    }
}
