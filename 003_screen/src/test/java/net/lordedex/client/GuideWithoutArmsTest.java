package net.lordedex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.lordedex.server.Boot;

/** The guide on a client with the core alone: the arms leaves have no rulings to show. */
class GuideWithoutArmsTest {

    @Test
    void withoutPolisArmsTheArmsLeavesAreHidden() {
        var game = Boot.client();
        Minecraft client = Minecraft.getInstance();
        client.join(game.startServer(1).addPlayer("Alex"));
        var key = game.keyMappings().stream().filter(k -> k.getName().equals("key.polis.guide")).findFirst().orElseThrow();
        key.setDown(true);
        key.setDown(false);
        game.clientTick();
        client.screen.resize(client, 600, 900);
        // the list is the left 170 px after the 8 px margin
        List<String> list = game.frame(0, 0).drawn().stream()
                .filter(d -> d.what().equals("text") && d.x() < 184).map(d -> d.text()).toList();
        assertEquals(List.of("Start", "Starting Out", "Signs",
                "Citizen", "Money", "The Market", "Land", "Commons", "Roads", "Contracts", "The Court", "Renegades",
                "Explorer", "War", "The Dark Zone", "Rifts"), list);
    }
}
