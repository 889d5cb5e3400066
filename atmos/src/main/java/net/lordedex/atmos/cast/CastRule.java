package net.lordedex.atmos.cast;

import java.util.List;

/**
 * Whether a cage is written with the layer's cast, and which entry of the
 * cast a plain spawner gets.
 */
public final class CastRule {

    /** What the dealer does with one cage. */
    public enum Act {

        /** Write the layer's cast into it. */
        WRITE,

        /** Leave it as the world made it. */
        KEEP
    }

    private CastRule() {
    }

    /**
     * A cage is written unless it already holds one of the layer's cast or a
     * mob placed in water; a trial spawner never holds a single mob, so it is
     * always written.
     */
    public static Act act(int layer, boolean trial, boolean holdsCastOrSea) {
        return holdsCastOrSea && !trial ? Act.KEEP : Act.WRITE;
    }

    /**
     * A weighted pick from the cast, the same for the same world and place;
     * null when nothing in it has weight.
     */
    public static Casts.Entry pick(List<Casts.Entry> cast, long worldSeed, int x, int y, int z) {
        long total = 0;
        for (Casts.Entry entry : cast) {
            // A negative weight counts as zero.
            total += Math.max(0, entry.weight());
        }
        if (total <= 0) {
            return null;
        }
        // floorMod keeps the roll in [0, total) even for a negative hash. With weights 3 and 7,
        // rolls 0–2 pick the first and 3–9 the second.
        long roll = Math.floorMod(CastRule.mix(worldSeed, x, y, z), total);
        for (Casts.Entry entry : cast) {
            roll -= Math.max(0, entry.weight());
            if (roll < 0) {
                return entry;
            }
        }
        return null;
    }

    /** The place and the seed stirred into one number. */
    private static long mix(long seed, int x, int y, int z) {
        // By precedence each coordinate is multiplied before the xor. The two steps after this
        // spread every input bit over the result.
        long h = seed ^ x * 0x9E3779B97F4A7C15L ^ y * 0xC2B2AE3D27D4EB4FL ^ z * 0x165667B19E3779F9L;
        h = (h ^ (h >>> 33)) * 0xFF51AFD7ED558CCDL;
        h = (h ^ (h >>> 33)) * 0xC4CEB9FE1A85EC53L;
        return h ^ (h >>> 33);
    }
}
