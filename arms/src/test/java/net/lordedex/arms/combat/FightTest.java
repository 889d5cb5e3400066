/*
 * Starts a client with the mods, zeroes the sword's spread and runs a server, then strikes blows
 * in the world and reads the ArmsHitEvents the mod posts alongside armour wear, effects, health
 * and the blow log. Bodies come from zombie(), armed() and wearing(); hits are gathered in the
 * order they are posted, so hits.get(0) is the first blow resolved. The listener is added to the
 * shared NeoForge bus before each test.
 */
package net.lordedex.arms.combat;

import static net.lordedex.arms.Boot.aim;
import static net.lordedex.arms.Boot.item;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;
import net.lordedex.arms.Boot;
import net.lordedex.arms.rule.DamageKind;
import net.lordedex.arms.rule.Outcome;
import net.lordedex.arms.rule.Zone;

/** Blows struck in the world, resolved by the loaded mod. Swords roll nothing here, so every figure is the tuning's. */
class FightTest {

    private ModLoader game;
    private MinecraftServer server;
    /**
     * JUnit makes a new instance per test, so each test starts with an empty list.
     */
    private final List<ArmsHitEvent> hits = new ArrayList<>();

    @BeforeEach
    void start() {
        game = Boot.client();
        // With no spread the sword deals exactly its tuned figure, so dealt damage can be checked
        // to 1e-4.
        Boot.set(game, "combat.spread.sword", 0.0);
        server = game.startServer(7);
        // Added after the server has started, so only blows struck within the test are recorded.
        NeoForge.EVENT_BUS.addListener(ArmsHitEvent.class, hits::add);
    }

    @Test
    void theChestplatesClassDecidesAndOnlyItWears() {
        // A blade of pen 5 never beats iron (class 2 at full condition), and always beats leather (class 0).
        Boot.set(game, "combat.pen.sword", 5);
        // The blow log is switched on so the captured error output holds the lines checked below.
        Boot.set(game, "combat.logBlows", true);
        // Alex wears full iron so the test can show that only the chestplate wears.
        ServerPlayer iron = wearing(server.addPlayer("Alex"), "iron");
        ServerPlayer cloth = server.addPlayer("Sam");
        cloth.setItemSlot(EquipmentSlot.CHEST, item("leather_chestplate"));

        String log = Boot.logged(() -> {
            // Each zombie stands at (0, 1.5) aimed at 0.6 of its target's height, the torso;
            // Alex's blow resolves first.
            zombie(0, 1.5, iron).doHurtTarget(iron);
            zombie(0, 1.5, cloth).doHurtTarget(cloth);
        });

        // The zombie's 8 (3 and the sword's 5) stopped: 0.4 of it gets through, and the chestplate wears 2 x 2.
        ArmsHitEvent held = hits.get(0);
        assertEquals(List.of(Zone.TORSO, DamageKind.SLASH, Outcome.STOPPED, EquipmentSlot.CHEST),
                List.of(held.getZone(), held.getKind(), held.getOutcome(), held.getSlot()));
        // 8 times 0.4 is 3.2, leaving Alex 20 - 3.2 = 16.8, as the log line says.
        assertEquals(3.2f, held.getDealt(), 1e-4);
        assertEquals(4, iron.getItemBySlot(EquipmentSlot.CHEST).getDamageValue());
        // The iron helmet, leggings and boots take no wear from a torso blow.
        for (EquipmentSlot other : List.of(EquipmentSlot.HEAD, EquipmentSlot.LEGS, EquipmentSlot.FEET)) {
            assertEquals(0, iron.getItemBySlot(other).getDamageValue(), other.name());
        }
        // A stopped blow slows the wearer, as an effect and as movement speed under the base 0.1.
        assertTrue(iron.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        assertTrue(iron.getAttributeValue(Attributes.MOVEMENT_SPEED) < 0.1);
        assertTrue(log.contains("Alex struck in the torso by 8.00 slash mob") && log.contains("-> STOPPED CHEST class 2"), log);
        assertTrue(log.contains("Alex took 3.20 (STOPPED, STEEL), 16.80 health left"), log);

        ArmsHitEvent through = hits.get(1);
        assertEquals(Outcome.PENETRATED, through.getOutcome());
        assertTrue(log.contains("Sam struck in the torso by 8.00 slash mob") && log.contains("-> PENETRATED CHEST class 0"), log);
        // Penetrated rather than stopped, the leather wearer is not slowed.
        assertFalse(cloth.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
    }

    @Test
    void aBlowFromBehindAnUnawareBodyMultipliesByBackMelee() {
        ServerPlayer striker = armed(server.addPlayer("Alex"));
        // The zombie stands at the origin facing +z, so a striker at z = -1.5 is behind it.
        Zombie body = zombie(0, 0, null);
        aim(striker, 0, -1.5, body, 0.6);
        striker.attack(body);
        // The iron sword's tuned 6 times the back multiplier of 1.5 gives 9.
        assertHit(Zone.TORSO, DamageKind.SLASH, 6 * 1.5f);
    }

    @Test
    void aHeadStrikeMultipliesByHead() {
        ServerPlayer striker = armed(server.addPlayer("Alex"));
        Zombie body = zombie(0, 0, null);
        // Standing in front at z = 1.5 and aiming at 0.98 of the height lands in the head zone.
        aim(striker, 0, 1.5, body, 0.98);
        striker.attack(body);
        // 6 times the head multiplier of 1.75 gives 10.5.
        assertHit(Zone.HEAD, DamageKind.SLASH, 6 * 1.75f);
    }

    @Test
    void anArrowReadsAsPierceByItsTag() {
        Zombie body = zombie(0, 0, null);
        Zombie archer = zombie(0, 12, null);
        var arrow = EntityType.ARROW.create(server.overworld());
        // The arrow is set 1.1 above the zombie's feet and 0.3 ahead of it, facing -z toward it;
        // it never flies, and the zone comes out TORSO.
        arrow.moveTo(0, 65.1, 0.3, 180, 0);
        // The archer holds a sword, so PIERCE comes from the arrow source and not from the
        // shooter's weapon.
        body.hurt(body.damageSources().arrow(arrow, archer), 5);
        assertEquals(DamageKind.PIERCE, hits.get(0).getKind());
        assertEquals(Zone.TORSO, hits.get(0).getZone());
    }

    @Test
    void aSourceThatBypassesArmourIsLeftAlone() {
        Zombie body = zombie(0, 0, null);
        body.setItemSlot(EquipmentSlot.CHEST, item("iron_chestplate"));
        // Magic bypasses armour: no hit event is posted, the chestplate takes no wear, and the
        // full 4 comes off the zombie's 20 health.
        body.hurt(body.damageSources().source(DamageTypes.MAGIC, null, null), 4);
        assertTrue(hits.isEmpty());
        assertEquals(16, body.getHealth());
        assertEquals(0, body.getItemBySlot(EquipmentSlot.CHEST).getDamageValue());
    }

    @Test
    void vanillaCritsAreOff() {
        List<CriticalHitEvent> crits = new ArrayList<>();
        // Lowest priority lets this listener see the event after the mod has handled it.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, CriticalHitEvent.class, crits::add);
        ServerPlayer striker = armed(server.addPlayer("Alex"));
        Zombie body = zombie(0, 0, null);
        aim(striker, 0, 1.5, body, 0.6);
        // Off the ground and falling, so the event reports a vanilla critical.
        striker.setOnGround(false);
        striker.setDeltaMovement(0, -0.5, 0);
        striker.attack(body);
        assertTrue(crits.get(0).isVanillaCritical());
        // The mod clears the critical, so the damage stays the plain 6 without the vanilla
        // multiplier.
        assertFalse(crits.get(0).isCriticalHit());
        assertHit(Zone.TORSO, DamageKind.SLASH, 6);
    }

    private void assertHit(Zone zone, DamageKind kind, float dealt) {
        // Exactly one hit must be posted, and dealt is compared within 1e-4 because float
        // multipliers round.
        assertEquals(1, hits.size());
        assertEquals(zone, hits.get(0).getZone());
        assertEquals(kind, hits.get(0).getKind());
        assertEquals(dealt, hits.get(0).getDealt(), 1e-4);
    }

    /** A zombie with an iron sword at (x, z), facing +z, or facing and aiming at the torso of the given body. */
    private Zombie zombie(double x, double z, LivingEntity at) {
        Zombie zombie = EntityType.ZOMBIE.create(server.overworld());
        // Yaw 0 faces +z.
        zombie.moveTo(x, 64, z, 0, 0);
        server.overworld().addFreshEntity(zombie);
        // handed the sword once in the world, so it is not stamped as found and hits with its own figures
        zombie.setItemSlot(EquipmentSlot.MAINHAND, item("iron_sword"));
        // Aiming moves the zombie to (x, z) again and turns it toward 0.6 of the target's height.
        if (at != null) aim(zombie, x, z, at, 0.6);
        return zombie;
    }

    private static ServerPlayer armed(ServerPlayer player) {
        player.setItemSlot(EquipmentSlot.MAINHAND, item("iron_sword"));
        return player;
    }

    /**
     * The material is used as a prefix, so "iron" fills the four slots with iron_helmet through
     * iron_boots.
     */
    private static ServerPlayer wearing(ServerPlayer player, String material) {
        player.setItemSlot(EquipmentSlot.HEAD, item(material + "_helmet"));
        player.setItemSlot(EquipmentSlot.CHEST, item(material + "_chestplate"));
        player.setItemSlot(EquipmentSlot.LEGS, item(material + "_leggings"));
        player.setItemSlot(EquipmentSlot.FEET, item(material + "_boots"));
        return player;
    }
}
