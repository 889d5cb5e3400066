package net.lordedex.api;

import java.util.List;

/** The dark zone: rings of layers in one dimension, by distance from the world's origin. */
public interface DarkZone {

    /** The layers, shallowest first. */
    List<String> LAYER_WORDS = List.of("rose", "maria", "ash", "hush", "undertow", "unmade", "heart");

    /** No server: every column lies outside the zone. */
    DarkZone NONE = new DarkZone() {
        @Override
        public int layerAt(String dimension, int x, int z) {
            // With no server every column reads as -1, the same as outside every layer.
            return -1;
        }

        @Override
        public boolean elsewhere(String dimension) {
            // True for every dimension, so callers find the zone nowhere.
            return true;
        }
    };

    /** The layer at that column, or -1 outside every layer. */
    int layerAt(String dimension, int x, int z);

    /** True when the zone does not lie in that dimension. */
    boolean elsewhere(String dimension);
}
