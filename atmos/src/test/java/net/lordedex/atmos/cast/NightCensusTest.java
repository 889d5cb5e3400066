/*
 * Runs the census command on an Ash night with operator permission and parses what it says. It
 * checks that the header counts and the per-mob rows agree with each other, then that a
 * permission-0 source is turned away. The output is collected by the command source's message
 * callback.
 */
package net.lordedex.atmos.cast;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.lordedex.atmos.Boot;

/** The census run as a command, on an Ash night. */
class NightCensusTest {

    /**
     * The first captured number is spots, the second natural monsters, and the third the count
     * after the layers' rules.
     */
    private static final Pattern HEAD = Pattern.compile("Night census: (\\d+) spots, (\\d+) natural monsters, (\\d+) after the layers\\.");
    private static final Pattern ROW = Pattern.compile(" {2}(\\S+): (\\d+)");

    @Test
    void anOperatorsCensusReportsSpotsAndCountsAndAPlayersIsRefused() {
        ModLoader game = Boot.game();
        ServerLevel level = Boot.server(game).overworld();
        // A day time of 18000 is midnight.
        level.setDayTime(18000);
        BlockPos centre = Boot.ground(level, Boot.east(Casts.ASH), 0);
        // Loads a 5 × 5 block of chunks around the centre's chunk column, so the census has loaded
        // ground to sample.
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) level.getChunkSource().getChunk((centre.getX() >> 4) + x, z, true);
        }

        // Permission level 2 is the operator level the command needs.
        List<String> said = run(game, level, centre, 2);
        Matcher head = HEAD.matcher(said.get(0));
        assertTrue(head.matches(), said.get(0));
        int spots = Integer.parseInt(head.group(1));
        // The argument 400 caps the spots, so the count must lie between 1 and 400.
        assertTrue(spots > 0 && spots <= 400, said.get(0));
        assertTrue(Integer.parseInt(head.group(2)) > 0, said.get(0));
        int counted = 0;
        for (String line : said.subList(1, said.size())) {
            Matcher row = ROW.matcher(line);
            assertTrue(row.matches(), line);
            // Every row has to name one of Ash's walkers.
            assertNotNull(Casts.walking(Casts.ASH, row.group(1)), line);
            counted += Integer.parseInt(row.group(2));
        }
        // The rows have to add up to the header's after-the-layers count.
        assertEquals(Integer.parseInt(head.group(3)), counted);
        assertTrue(counted > 0);

        // At permission 0 the command is not found at all, rather than refused with a message.
        assertEquals(List.of("command.unknown.command"), run(game, level, centre, 0));
    }

    private static List<String> run(ModLoader game, ServerLevel level, BlockPos at, int permission) {
        List<String> said = new ArrayList<>();
        // Each message sent to the source is added to said as plain text.
        var source = new CommandSourceStack(c -> said.add(c.getString()), new Vec3(at.getX() + 0.5, at.getY(), at.getZ() + 0.5), level, permission);
        game.commands().performPrefixedCommand(source, "/polis_atmos night census 400");
        return said;
    }
}
