package net.lordedex.arms.art;

import static net.lordedex.arms.Boot.aim;
import static net.lordedex.arms.Boot.item;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.fml.ModLoader;
import net.lordedex.arms.Boot;

/** The technique key held and released on the client, performed by the server against a zombie. */
class ArtTest {

    private ModLoader game;
    private MinecraftServer server;
    private ServerPlayer alex;
    private Zombie zombie;

    @BeforeEach
    void start() {
        game = Boot.client();
        // The sword's spread is set to 0, so the blow's damage is exact and health can be compared
        // directly.
        Boot.set(game, "combat.logBlows", true);
        Boot.set(game, "combat.spread.sword", 0.0);
        server = game.startServer(5);
        alex = server.addPlayer("Alex");
        alex.setItemSlot(EquipmentSlot.MAINHAND, item("iron_sword"));
        zombie = EntityType.ZOMBIE.create(server.overworld());
        zombie.setOffhandItem(Boot.shield());
        zombie.startUsingItem(InteractionHand.OFF_HAND);
        server.overworld().addFreshEntity(zombie);
        // The zombie faces Alex, so its raised shield guards against Alex's blow.
        aim(zombie, 0, 1.5, alex, 0.6);
        aim(alex, 0, 0, zombie, 0.6);
    }

    @AfterEach
    void leave() {
        // A copy is taken, because removing players changes the list being walked.
        List.copyOf(server.getPlayerList().getPlayers()).forEach(server::removePlayer);
    }

    @Test
    void aChargedReleaseFacingAGuardPerformsBindWhoseOpeningASecondHandSwitches() {
        String log = Boot.logged(() -> hold(700));
        assertEquals(List.of("Bind"), said(alex));
        assertTrue(log.contains("Alex releases BIND (GUARDING, 3.0 reach)"), log);
        assertTrue(ArtService.performing(alex));
        // The player's base speed of 0.1 is slowed by 40% while the technique is performed.
        assertEquals(0.1 * (1 - 0.4), alex.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        // The client silences the attack key while the technique commits, and the server refuses a swing.
        Minecraft.getInstance().options.keyAttack.setDown(true);
        game.clientTick();
        assertFalse(Minecraft.getInstance().options.keyAttack.isDown());
        alex.attack(zombie);
        // A zombie's full 20 health shows that the refused swing did no damage.
        assertEquals(20, zombie.getHealth());

        // The hit lands on the fourth tick: half of 6, and it knocks the shield aside and opens the zombie.
        log = Boot.logged(() -> server.tick(4));
        assertTrue(log.contains("Alex strikes with BIND at 1 bodies"), log);
        assertEquals(17, zombie.getHealth(), 1e-4);
        assertFalse(zombie.isBlocking());
        assertTrue(Openings.isOpen(zombie));

        ServerPlayer sam = server.addPlayer("Sam");
        sam.setItemSlot(EquipmentSlot.MAINHAND, item("iron_sword"));
        aim(sam, 1.5, 1.5, zombie, 0.6);
        // Ten ticks after the opening, Sam's blow still falls inside the switch window.
        server.tick(10);
        log = Boot.logged(() -> sam.attack(zombie));
        assertEquals(List.of("Switch: you caught them open"), said(sam));
        // The sword's 10 and the switch's 20.
        assertTrue(log.contains("(pen 30,"), log);
    }

    @Test
    void aTapPerformsNothingAndTheCooldownRefusesWithTheSecondsLeft() {
        // 100 ms is below the charge, so the release performs nothing and starts no cooldown.
        hold(100);
        assertEquals(List.of(), said(alex));
        assertFalse(ArtService.performing(alex));

        hold(700);
        server.tick(30);
        assertFalse(ArtService.performing(alex));
        zombie.startUsingItem(InteractionHand.OFF_HAND);
        hold(700);
        // Bind's 120 ticks less the 32 since: 88 ticks, 5 seconds rounded up.
        assertEquals(List.of("Bind", "Bind is not ready: 5 s left"), said(alex));
    }

    /** Holds the technique key for that long on the client's clock, the server reading each tick. */
    private void hold(long heldMillis) {
        var key = Boot.key(game, "key.polis_arms.technique");
        key.setDown(true);
        game.clientTick();
        // The held time is measured on the client's clock, so Util.advance moves time without
        // ticking in between.
        server.tick(1);
        Util.advance(heldMillis);
        key.setDown(false);
        game.clientTick();
        server.tick(1);
    }

    private static List<String> said(ServerPlayer player) {
        return player.shownMessages().stream().map(Component::getString).toList();
    }
}
