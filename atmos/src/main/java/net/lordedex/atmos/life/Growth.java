package net.lordedex.atmos.life;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.event.entity.player.BonemealEvent;
import net.neoforged.neoforge.event.level.BlockGrowFeatureEvent;
import net.neoforged.neoforge.event.level.block.CropGrowEvent;
import net.lordedex.api.PolisApi;
import net.lordedex.atmos.seal.Volumes;

/**
 * Gates crop growth, tree growth and bonemeal on clean air and, in deeper
 * layers, on lamp light.
 *
 * <p>A position outside every layer counts as vanilla world and always has
 * clean air.
 */
public final class Growth {

    /** The first layer where growth depends on lamp light. */
    public static final int LAMPS_FROM_LAYER = 2;

    /** Lamp light at or above which growth runs at full rate. */
    public static final int LAMP_LIGHT = 9;

    /** A lamp's full brightness. */
    public static final int LAMP_GLOW = 15;

    /** How far to search for the nearest grow lamp. */
    public static final int LAMP_REACH = 6;

    /** Growth chance without enough lamp light. */
    public static final double SKY_SHARE = 0.25;

    private Growth() {}

    /**
     * The chance a growth step succeeds: full above the lamp layers, otherwise
     * full only where lamp light, capped by block light, is bright enough.
     */
    public static double lightShare(int layer, int blockLight, int lampDistance) {
        if (layer < LAMPS_FROM_LAYER) return 1.0;
        // Block light caps the lamp's reach-based light. A lamp 4 away gives 11, or less if
        // blocked, and 11 ≥ 9 means full rate. With no lamp, 15 − MAX_VALUE falls to 0, giving
        // 0.25.
        int lamp = Math.min(blockLight, Math.max(0, LAMP_GLOW - Math.max(0, lampDistance)));
        return lamp >= LAMP_LIGHT ? 1.0 : SKY_SHARE;
    }

    /** Whether the position has breathable air: always outside the layers,
     *  otherwise only where a sealed volume serves it on a server level. */
    public static boolean cleanAir(Level level, BlockPos pos) {
        String dim = level.dimension().location().toString();
        if (PolisApi.server().layerAt(dim, pos.getX(), pos.getZ()) == -1) return true;
        // Inside a layer, a client level never counts as clean.
        return level instanceof ServerLevel sl && Volumes.served(sl, pos);
    }

    /** Stops a crop growth step where {@link #grows} says no. */
    public static void onCropGrow(CropGrowEvent.Pre event) {
        if (!(event.getLevel() instanceof Level level) || level.isClientSide()) return;
        // Sulphurbloom is exempt from these checks.
        if (event.getState().getBlock() instanceof SulphurbloomBlock) return;
        if (!grows(level, event.getPos())) {
            event.setResult(CropGrowEvent.Pre.Result.DO_NOT_GROW);
        }
    }

    /**
     * Whether a growth step at this position may happen: it needs clean air and,
     * in the lamp layers, enough lamp light or a lucky roll.
     */
    public static boolean grows(Level level, BlockPos pos) {
        if (!cleanAir(level, pos)) return false;

        String dim = level.dimension().location().toString();
        int layer = PolisApi.server().layerAt(dim, pos.getX(), pos.getZ());
        // Covers -1 (outside) and the shallow layers 0 and 1: full rate without searching for
        // lamps.
        if (layer < LAMPS_FROM_LAYER) return true;

        double share = lightShare(layer, level.getBrightness(LightLayer.BLOCK, pos),
                GrowLamps.nearest(level, pos, LAMP_REACH));
        // At full share the random is not drawn.
        return share >= 1.0 || level.getRandom().nextDouble() < share;
    }

    /** Cancels bonemeal where {@link #bonemealWorks} says no. */
    public static void onBonemeal(BonemealEvent event) {
        var level = event.getLevel();
        if (level.isClientSide()) return;
        if (!bonemealWorks(level, event.getPos(), event.getState())) {
            event.setSuccessful(false);
            event.setCanceled(true);
        }
    }

    /** Bonemeal works on sulphurbloom anywhere, and elsewhere only in clean air. */
    public static boolean bonemealWorks(Level level, BlockPos pos, BlockState state) {
        return state.getBlock() instanceof SulphurbloomBlock || cleanAir(level, pos);
    }

    /** Cancels feature growth, such as saplings, where {@link #grows} says no. */
    public static void onFeatureGrow(BlockGrowFeatureEvent event) {
        if (!(event.getLevel() instanceof Level level) || level.isClientSide()) return;
        // Saplings follow the same rule as crops, including the lamp roll.
        if (!grows(level, event.getPos())) event.setCanceled(true);
    }
}
