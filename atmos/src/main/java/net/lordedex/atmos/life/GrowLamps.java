package net.lordedex.atmos.life;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * The lamps crops grow by in the deeper layers: any block in the
 * {@code polis_atmos:grow_lamps} tag.
 */
public final class GrowLamps {

    public static final TagKey<Block> TAG = TagKey.create(Registries.BLOCK,
            ResourceLocation.fromNamespaceAndPath("polis_atmos", "grow_lamps"));

    private GrowLamps() {}

    /**
     * The block distance, as light falls off, to the nearest grow lamp within
     * {@code reach}; {@link Integer#MAX_VALUE} when there is none.
     */
    public static int nearest(Level level, BlockPos pos, int reach) {
        int nearest = Integer.MAX_VALUE;
        for (int dx = -reach; dx <= reach; dx++) {
            for (int dy = -reach; dy <= reach; dy++) {
                for (int dz = -reach; dz <= reach; dz++) {
                    // Manhattan distance, the way block light drops one per step. A lamp at offset
                    // (2, 1, 0) is 3 away.
                    int distance = Math.abs(dx) + Math.abs(dy) + Math.abs(dz);
                    // Skips cells no nearer than the best found so far. The scan covers (2·6+1)³ =
                    // 2197 cells at reach 6.
                    if (distance > reach || distance >= nearest) continue;
                    BlockPos at = pos.offset(dx, dy, dz);
                    // Unloaded positions are skipped, so the search never loads chunks.
                    if (level.isLoaded(at) && level.getBlockState(at).is(TAG)) nearest = distance;
                }
            }
        }
        return nearest;
    }
}
