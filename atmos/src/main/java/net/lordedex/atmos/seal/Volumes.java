package net.lordedex.atmos.seal;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Sealed air: a pocket closed on every side by blocks that stop movement,
 * small enough to keep clean.
 */
public final class Volumes {

    /** The most blocks of air one sealed volume holds. */
    public static final int MOST_BLOCKS = 4096;

    private Volumes() {}

    /**
     * Whether the air at {@code pos} is sealed: a fill through the open blocks
     * from there closes within {@link #MOST_BLOCKS} without reaching the sky
     * or an unloaded block.
     */
    public static boolean served(ServerLevel level, BlockPos pos) {
        // Breadth-first fill. Every block is marked seen when it is queued, the start included, so
        // the cap counts queued blocks, not only visited ones.
        Set<BlockPos> seen = new HashSet<>();
        Queue<BlockPos> open = new ArrayDeque<>();
        seen.add(pos);
        open.add(pos);
        for (BlockPos at = open.poll(); at != null; at = open.poll()) {
            // A block that is not loaded cannot be checked, so it counts as open.
            if (!level.isLoaded(at)
                    || at.getY() >= level.getHeight(Heightmap.Types.MOTION_BLOCKING, at.getX(), at.getZ())) {
                return false;
            }
            for (Direction side : Direction.values()) {
                BlockPos next = at.relative(side);
                if (!seen.contains(next) && !level.getBlockState(next).blocksMotion()) {
                    // The cap is checked before adding, so seen never grows past MOST_BLOCKS. A
                    // pocket of exactly 4096 blocks, the start included, passes; one more fails.
                    if (seen.size() >= MOST_BLOCKS) return false;
                    seen.add(next);
                    open.add(next);
                }
            }
        }
        // The queue ran dry: every reachable open block was loaded and under a roof.
        return true;
    }
}
