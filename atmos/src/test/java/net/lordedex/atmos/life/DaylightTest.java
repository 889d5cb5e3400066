package net.lordedex.atmos.life;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.lordedex.atmos.Boot;

/** Zombies asked to spawn by day in lamp-lit rooms, the lamp far off or near. */
class DaylightTest {

    @Test
    void aMonsterMaySpawnByDayInADimDeepLayerAndNotInABrightOne() {
        ServerLevel level = Boot.server(Boot.game()).overworld();
        // 6000 on the day clock is noon.
        level.setDayTime(6000);
        // Hush is layer 3. Length 8 puts the lamp 7 blocks east of the spot, dim enough there;
        // length 1 puts it straight above.
        assertTrue(spawns(level, Boot.east(3), 8), "dim, in Hush");
        assertFalse(spawns(level, Boot.east(3), 1), "bright, in Hush");
        // The same dim room in Rose is refused, so the daytime rule holds only in a deep layer.
        assertFalse(spawns(level, Boot.east(0), 8), "dim, in Rose");
    }

    /** A room with its lamp {@code length - 1} blocks east of the spot; too lit for vanilla's darkness either way. */
    private static boolean spawns(ServerLevel level, int x, int length) {
        BlockPos at = Boot.ground(level, x, 0);
        Boot.room(level, at, length, true);
        return SpawnPlacements.checkSpawnRules(EntityType.ZOMBIE, level, MobSpawnType.NATURAL, at, level.getRandom());
    }
}
