package net.lordedex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics.Drawn;
import net.lordedex.server.Boot;

/** The guide on a client with the core alone: the arms leaves have no rulings to show, the others read in words. */
class GuideWithoutArmsTest {

    @Test
    void withoutPolisArmsTheArmsLeavesAreHiddenAndTheOthersReadInWords() {
        var game = Boot.client();
        Minecraft client = Minecraft.getInstance();
        client.join(game.startServer(1).addPlayer("Alex"));
        // orElseThrow fails the test at once when no guide key is registered.
        var key = game.keyMappings().stream().filter(k -> k.getName().equals("key.polis.guide")).findFirst().orElseThrow();
        // The key is pressed and released before the client tick, and the guide must be open after
        // that tick, because client.screen is read next.
        key.setDown(true);
        key.setDown(false);
        game.clientTick();
        // A tall layout, so the whole list can be drawn in one frame.
        client.screen.resize(client, 600, 1000);
        // the list is the left 170 px after the 8 px margin
        List<Drawn> rows = game.frame(0, 0).drawn().stream().filter(d -> d.what().equals("text") && d.x() < 184).toList();
        assertEquals(List.of("Start", "Starting Out", "Signs",
                "Citizen", "Money", "The Market", "Land", "Commons", "Roads", "Contracts", "The Court", "Renegades",
                "Explorer", "War", "The Dark Zone", "Rifts"), rows.stream().map(Drawn::text).toList());
        // a heading opens nothing; every leaf's page is drawn to its end without a key in it
        for (Drawn row : rows) {
            // One pixel inside the row's text origin, so the click lands on that row.
            client.screen.mouseClicked(row.x() + 1, row.y() + 1, 0);
            String page = String.join(" ", game.frame(0, 0).drawn().stream()
                    .filter(d -> d.what().equals("text") && d.x() >= 184).map(Drawn::text).toList());
            // The page is also the failure message, so a failing run shows what was drawn.
            assertTrue(page.contains("You will find this in the book") && !page.contains("polis."), page);
        }
    }
}
