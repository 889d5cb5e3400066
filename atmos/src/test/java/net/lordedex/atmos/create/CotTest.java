/*
 * Places a cot by day and has two players try to use it. It checks that only the first is
 * accepted, that the second gets a message, and that the sleeper is kept until he is woken after
 * about a hundred ticks. By then the day has not rolled over to the next morning.
 */
package net.lordedex.atmos.create;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.lordedex.atmos.Boot;
import net.lordedex.atmos.PolisAtmos;

/** Two players and one cot, by day. */
class CotTest {

    @Test
    void aCotTakesOneSleeperKeepsHimByDayAndDoesNotSkipTheDay() {
        MinecraftServer server = Boot.server(Boot.game());
        ServerLevel level = server.overworld();
        // A day time of 1000 is early morning, when a vanilla bed would refuse to let anyone
        // sleep.
        level.setDayTime(1000);
        BlockPos foot = Boot.ground(level, 0, 0);
        BlockState cot = PolisAtmos.COT.get().defaultBlockState();
        level.setBlock(foot, cot, 3);
        // The head half goes one block north of the foot, making a two-block cot.
        level.setBlock(foot.relative(Direction.NORTH), cot.setValue(BedBlock.PART, BedPart.HEAD), 3);
        ServerPlayer first = server.addPlayer("Alex");
        ServerPlayer second = server.addPlayer("Sam");

        lieDown(level, foot, first);
        // The second use hits the same occupied cot and has to be refused.
        lieDown(level, foot, second);
        assertTrue(first.isSleeping());
        assertFalse(second.isSleeping());
        assertEquals("Someone is already sleeping in this cot.", second.shownMessages().get(0).getString());

        // With the second player removed, the first is the only one left who could be counted as
        // sleeping.
        server.removePlayer(second);
        // 99 ticks in he is still asleep, and after 101 he is not, so the cot wakes him at about
        // 100 ticks.
        server.tick(99);
        assertTrue(first.isSleeping());
        server.tick(2);
        assertFalse(first.isSleeping());
        // Day time still below 24000 means the sleep did not skip ahead to the next morning.
        assertTrue(level.getDayTime() < 24000, "slept " + level.getDayTime());
    }

    private static void lieDown(ServerLevel level, BlockPos at, ServerPlayer player) {
        // The use is aimed at the foot block with no item in hand, the way a player right-clicking
        // the cot would.
        level.getBlockState(at).useWithoutItem(level, player, new BlockHitResult(Vec3.ZERO, Direction.UP, at, false));
    }
}
