package net.lordedex.arms.guard;

import static net.lordedex.arms.Boot.aim;
import static net.lordedex.arms.Boot.item;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.KeyMapping;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.lordedex.arms.Boot;
import net.lordedex.arms.art.ArtEffects;

/** A guard raised with the client's key, met by a zombie's blows on the server. Swords roll nothing here. */
class GuardTest {

    private ModLoader game;
    private MinecraftServer server;
    private ServerPlayer alex;
    private Zombie zombie;

    @BeforeEach
    void start() {
        game = Boot.client();
        Boot.set(game, "combat.spread.sword", 0.0);
        Boot.set(game, "combat.spread.axe", 0.0);
        server = game.startServer(3);
        alex = server.addPlayer("Alex");
        alex.setItemSlot(EquipmentSlot.MAINHAND, item("iron_sword"));
        zombie = EntityType.ZOMBIE.create(server.overworld());
        server.overworld().addFreshEntity(zombie);
        // Handed over after it joins, so its sword is not stamped as found and hits its plain 8.
        zombie.setItemSlot(EquipmentSlot.MAINHAND, item("iron_sword"));
        // The zombie stands 1.5 toward +z and aims at Alex's torso; Alex faces it from the origin.
        aim(zombie, 0, 1.5, alex, 0.6);
        aim(alex, 0, 0, zombie, 0.6);
    }

    /** Logging out forgets each player's guard, so the next test's Alex starts afresh. */
    @AfterEach
    void leave() {
        // Copied first, since removing players changes the list being walked.
        List.copyOf(server.getPlayerList().getPlayers()).forEach(server::removePlayer);
    }

    @Test
    void theGuardKeyParriesTheFirstBlowBlocksTheNextAndTheRiposteLandsHarder() {
        guard(true);
        // A raised guard slows by 0.35, so 0.1 becomes 0.065.
        assertEquals(0.1 * (1 - 0.35), alex.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);

        // Parried: the blow is refused, and the zombie is thrown off balance and slowed.
        assertFalse(zombie.doHurtTarget(alex));
        assertEquals(20, alex.getHealth());
        assertTrue(zombie.hasEffect(ArtEffects.OFF_BALANCE) && zombie.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));

        // The window is spent: the sword holds 0.6 of the zombie's 8.
        assertTrue(zombie.doHurtTarget(alex));
        assertEquals(20 - 8 * 0.4f, alex.getHealth(), 1e-4);

        // The riposte: 6 times 1.25; attacking lowers the guard.
        alex.attack(zombie);
        // 20 less 7.5 leaves 12.5.
        assertEquals(20 - 7.5f, zombie.getHealth(), 1e-4);
        assertEquals(0.1, alex.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
    }

    @Test
    void anAxeBreaksAGuardAndPutsARaisedShieldDown() {
        // Raised again at once after a release, the guard opens no parry window.
        guard(true);
        guard(false);
        guard(true);
        zombie.setItemSlot(EquipmentSlot.MAINHAND, item("iron_axe"));
        assertTrue(zombie.doHurtTarget(alex));
        // The axe's 11 is still held at 0.6 this once, 4.4 getting through, and the guard breaks.
        assertEquals(20 - 11 * 0.4f, alex.getHealth(), 1e-4);
        assertTrue(alex.hasEffect(ArtEffects.OFF_BALANCE));
        // Off balance alone: 0.1 times 0.85, with the guard's own slowing gone.
        assertEquals(0.1 * 0.85, alex.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        // Eleven ticks take Alex past vanilla's hurt invulnerability, so the next blow counts
        // whole.
        server.tick(11);
        // Broken, it holds nothing.
        zombie.doHurtTarget(alex);
        assertEquals(20 - 11 * 0.4f - 11, alex.getHealth(), 1e-4);

        ServerPlayer sam = server.addPlayer("Sam");
        sam.setOffhandItem(Boot.shield());
        sam.startUsingItem(InteractionHand.OFF_HAND);
        aim(zombie, 0, 1.5, sam, 0.6);
        aim(sam, 0, 0, zombie, 0.6);
        assertTrue(sam.isBlocking());
        zombie.doHurtTarget(sam);
        assertEquals(20, sam.getHealth());
        // The blow puts a raised shield down and throws its bearer off balance; Sam takes nothing.
        assertFalse(sam.isBlocking());
        assertTrue(sam.hasEffect(ArtEffects.OFF_BALANCE));
        sam.startUsingItem(InteractionHand.OFF_HAND);
        // Off balance, the shield cannot be raised again.
        assertFalse(sam.isUsingItem());
    }

    @Test
    void aPolearmSwingUnderWayShrugsOffKnockback() {
        alex.setItemSlot(EquipmentSlot.MAINHAND, item("trident"));
        // A swing of 10 gives the polearm 10 ticks of hyper armour.
        Guard.swingStarted(alex, 10f);
        zombie.doHurtTarget(alex);
        assertEquals(Vec3.ZERO, alex.getDeltaMovement());

        // After 11 ticks those 10 are spent, and a swing of 0 gives none.
        server.tick(11);
        Guard.swingStarted(alex, 0f);
        zombie.doHurtTarget(alex);
        // Knocked back away from the zombie, toward -z.
        assertTrue(alex.getDeltaMovement().z < 0);
    }

    /** Holds or lets go of the guard key for a client tick; the server reads it on its next. */
    private void guard(boolean down) {
        KeyMapping key = Boot.key(game, "key.polis_arms.guard");
        key.setDown(down);
        game.clientTick();
        server.tick(1);
    }
}
