/*
 * Grows wheat and sulphurbloom in Hush for three random ticks each, in a sealed room with a lamp
 * overhead and under the open sky, and compares their ages. Bonemeal and a sapling are then tried
 * on the open-air spots. Each spot is placed so that it lies outside the room.
 */
package net.lordedex.atmos.life;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.lordedex.atmos.Boot;
import net.lordedex.atmos.PolisAtmos;

/** Crops, sulphurbloom and a sapling in Hush, in a sealed lamp-lit room and under the open sky. */
class GrowthTest {

    @Test
    void cropsGrowInSealedLampLitAirAndSulphurbloomAnywhere() {
        ServerLevel level = Boot.server(Boot.game()).overworld();
        BlockPos sealed = Boot.ground(level, Boot.east(3), 0);
        // With length 1 the glowstone sits at offset (0, 3, 0), directly over the crop, 3 blocks
        // above it.
        Boot.room(level, sealed, 1, true);
        // Ten blocks south is outside the room, whose walls span only dz -2 to 2.
        BlockPos open = sealed.offset(0, 0, 10);
        BlockPos bloom = open.offset(2, 0, 0);

        // An age of 3 means every one of the three ticks advanced the wheat.
        assertEquals(3, grown(level, sealed, Blocks.WHEAT.defaultBlockState()));
        // Open-air wheat in Hush does not grow at all.
        assertEquals(0, grown(level, open, Blocks.WHEAT.defaultBlockState()));
        // The sulphurbloom is also under open sky, yet it grows on every tick.
        assertEquals(3, grown(level, bloom, PolisAtmos.SULPHURBLOOM.get().defaultBlockState()));

        ItemStack meal = new ItemStack(Items.AIR, 2);
        // The open spot still holds the wheat that grown() left at age 0, and bonemeal on it is
        // refused.
        assertFalse(BoneMealItem.applyBonemeal(meal, level, open, null));
        assertTrue(BoneMealItem.applyBonemeal(meal, level, bloom, null));

        BlockPos sapling = open.offset(-2, 0, 0);
        level.setBlock(sapling, Blocks.OAK_SAPLING.defaultBlockState(), 3);
        ((SaplingBlock) Blocks.OAK_SAPLING).advanceTree(level, sapling, level.getBlockState(sapling), level.getRandom());
        assertTrue(level.getBlockState(sapling).is(Blocks.OAK_SAPLING));
    }

    /** The crop's age after three growth ticks. */
    private static int grown(ServerLevel level, BlockPos at, BlockState crop) {
        level.setBlock(at, crop, 3);
        // Reads the block state again on each pass, so each tick acts on the age the previous one
        // set.
        for (int tick = 0; tick < 3; tick++) level.getBlockState(at).randomTick(level, at, level.getRandom());
        return level.getBlockState(at).getValue(CropBlock.AGE);
    }
}
