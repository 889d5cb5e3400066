package net.lordedex.server;

import net.lordedex.api.DarkZone;

/**
 * The dark zone as the core's settings lay it: in one dimension, nothing within {@code from} blocks of
 * the origin, then one layer every {@code width} blocks, the last (the heart) running on outward.
 */
final class DarkRings implements DarkZone {

    @Override
    public int layerAt(String dimension, int x, int z) {
        // -1 both for another dimension and before the config is loaded.
        if (elsewhere(dimension) || !CoreConfig.SPEC.isLoaded()) return -1;
        // Squared in double so large coordinates do not overflow int.
        double out = Math.sqrt((double) x * x + (double) z * z) - CoreConfig.ZONE_FROM.get();
        if (out < 0) return -1;
        // With from 2000 and width 1000, a distance of 3500 gives layer 1. Anything past the last
        // layer stays in the last.
        return (int) Math.min(LAYER_WORDS.size() - 1, Math.floor(out / CoreConfig.ZONE_WIDTH.get()));
    }

    @Override
    public boolean elsewhere(String dimension) {
        // Until the config loads, every dimension counts as elsewhere.
        return !CoreConfig.SPEC.isLoaded() || !CoreConfig.ZONE_DIMENSION.get().equals(dimension);
    }
}
