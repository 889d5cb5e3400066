package net.lordedex.arms.client;

import static org.junit.jupiter.api.Assertions.*;
import static net.lordedex.arms.Boot.item;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.lordedex.arms.Boot;
import net.lordedex.arms.art.ArtConfig;

/** What the striker's client shows and plays, and the words of the tooltips, through the loaded mod. */
class SightAndSoundTest {

    /**
     * These are the centre of the default 427 by 240 window, where the hit marker is drawn.
     */
    private static final int CENTRE = 427 / 2;
    private static final int MIDDLE = 240 / 2;

    private ModLoader game;
    private MinecraftServer server;
    private ServerPlayer striker;

    @BeforeEach
    void start() {
        game = Boot.client();
        Boot.set(game, "combat.spread.sword", 0.0);
        server = game.startServer(7);
        striker = server.addPlayer("Alex");
        striker.setItemSlot(EquipmentSlot.MAINHAND, item("iron_sword"));
        // Whatever an earlier test showed or swung is long over.
        Util.advance(1000);
    }

    @Test
    void aPenetratingHitDrawsTheRedCrossUntilItsLifeIsOver() {
        striker.attack(zombieAhead("leather_chestplate"));
        game.clientTick();

        // Cloth struck: wool, at the marker's own pitch and volume.
        assertEquals(List.of(SimpleSoundInstance.forUI(SoundEvents.WOOL_HIT, 1f, 0.6f)), sounds().played());
        List<GuiGraphics.Drawn> marks = game.frame(0, 0).drawn();
        // There are 20 marks of 2 by 2 px on the two diagonals, 3 to 7 px out from the centre: 5
        // per arm times 4 arms.
        assertEquals(20, marks.size());
        for (var mark : marks) {
            assertEquals(List.of("fill", 2, 2, 0xE05A4A), List.of(mark.what(), mark.width(), mark.height(), mark.colour() & 0xFFFFFF));
            int out = Math.abs(mark.x() - CENTRE);
            assertTrue(out == Math.abs(mark.y() - MIDDLE) && out >= 3 && out <= 7, mark.toString());
        }
        // The alpha byte above 0xE0 shows the mark has hardly begun to fade.
        assertTrue(marks.get(0).colour() >>> 24 > 0xE0, "just shown, barely faded");

        // After 320 ms the marker is gone, so its life is shorter than that.
        Util.advance(320);
        assertEquals(List.of(), game.frame(0, 0).drawn());
    }

    @Test
    void aStoppedBlowJustSwungHoldsTheViewThenShakesIt() {
        // A penetration of 5 is too low for the iron chestplate, so the blow is stopped.
        Boot.set(game, "combat.pen.sword", 5);
        Zombie body = zombieAhead("iron_chestplate");
        // The player swings: the attack key is down on a client tick.
        Minecraft.getInstance().options.keyAttack.setDown(true);
        game.clientTick();
        Minecraft.getInstance().options.keyAttack.setDown(false);
        // The blow lands after the swing was seen on a client tick, so it counts as just swung.
        striker.attack(body);
        game.clientTick();

        // The marker's anvil, and the layer for steel under it.
        assertEquals(List.of(SimpleSoundInstance.forUI(SoundEvents.ANVIL_LAND, 1.9f, 0.25f),
                SimpleSoundInstance.forUI(SoundEvents.NETHERITE_BLOCK_HIT, 1.3f, 0.4f)), sounds().played());

        var view = Minecraft.getInstance().player;
        // Yaw 10 and pitch 5 are what the hitstop should freeze.
        view.moveTo(0, 64, 0, 10, 5);
        game.frame(0, 0);
        assertEquals(List.of(10f, 5f, 0f), angles());
        // Turning during the hitstop does not move the view.
        view.moveTo(0, 64, 0, 40, -20);
        game.frame(0, 0);
        assertEquals(List.of(10f, 5f, 0f), angles());

        // The 80 ms hold is over: the view follows the look again, shaken by less than the stopped blow's 0.55 degrees.
        Util.advance(90);
        game.frame(0, 0);
        List<Float> shaken = angles();
        assertNotEquals(List.of(40f, -20f, 0f), shaken);
        assertEquals(40, shaken.get(0), 0.55);
        assertEquals(-20, shaken.get(1), 0.55);
        assertEquals(0, shaken.get(2), 0.55);

        // 190 ms after the blow both the hold and the shake are over, so the view equals the look.
        Util.advance(100);
        game.frame(0, 0);
        assertEquals(List.of(40f, -20f, 0f), angles());
    }

    @Test
    void theTechniqueKeyHeldLightsItsPipsAsItCharges() {
        // Bare hands: letting the key go performs nothing.
        striker.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        var key = game.keyMappings().stream().filter(k -> k.getName().equals("key.polis_arms.technique")).findFirst().orElseThrow();
        // The charge is read from the loaded tuning, so changing it does not break this test.
        // There are four pips: half the charge lights 2, and past the full charge all 4 are lit
        // and no more.
        int charge = ArtConfig.tuning().chargeMillis();
        key.setDown(true);
        game.clientTick();
        assertEquals(List.of(0, 4), pips());
        Util.advance(charge / 2);
        assertEquals(List.of(2, 2), pips());
        Util.advance(charge);
        assertEquals(List.of(4, 0), pips());

        key.setDown(false);
        game.clientTick();
        // With bare hands the release performs nothing, and no pips remain.
        assertEquals(List.of(), game.frame(0, 0).drawn());
    }

    @Test
    void tooltipsReadTheSwordsDamageAndTheChestplatesProtectionInWords() {
        assertEquals(List.of("Iron Sword", "Damage 6.0 to 6.0, penetration 10"), lines(item("iron_sword")));
        Boot.set(game, "combat.spread.sword", 0.15);
        // 6 with a 15% spread either side gives 5.1 to 6.9.
        assertEquals("Damage 5.1 to 6.9, penetration 10", lines(item("iron_sword")).get(1));

        ItemStack chest = item("iron_chestplate");
        assertEquals(List.of("Iron Chestplate", "Class 2 armour, protection 20 (torso, arms)", "Stops: blades · often pistol rounds"),
                lines(chest));
        // Worn to half, the whole protection is shown beside what is left.
        chest.setDamageValue(chest.getMaxDamage() / 2);
        assertEquals("Class 2 armour, protection 15 of 20 (torso, arms)", lines(chest).get(1));
        assertEquals(List.of("Leather Boots", "Class 0 armour, protection 0 (feet)", "Stops nothing"), lines(item("leather_boots")));
        assertEquals("Stops: often blades · sometimes pistol rounds", lines(item("golden_helmet")).get(2));
    }

    /** A zombie a step ahead of the striker, wearing that chestplate, and the striker looking at its torso. */
    private Zombie zombieAhead(String chestplate) {
        Zombie zombie = EntityType.ZOMBIE.create(server.overworld());
        zombie.setItemSlot(EquipmentSlot.CHEST, item(chestplate));
        // The zombie stands 1.5 ahead on z, at yaw 180, facing the striker at the origin.
        zombie.moveTo(0, 64, 1.5, 180, 0);
        server.overworld().addFreshEntity(zombie);
        var box = zombie.getBoundingBox();
        striker.lookAt(new Vec3(0, box.minY + 0.6 * (box.maxY - box.minY), 1.5));
        return zombie;
    }

    /** The charge pips drawn this frame: how many are lit and how many are not. */
    private List<Integer> pips() {
        // The pips are the fills 9 px below the centre row. The lit ones are drawn in 0xD0F2F2F2.
        var fills = game.frame(0, 0).drawn().stream().filter(d -> d.y() == MIDDLE + 9).toList();
        long lit = fills.stream().filter(d -> d.colour() == 0xD0F2F2F2).count();
        return List.of((int) lit, fills.size() - (int) lit);
    }

    private List<Float> angles() {
        var camera = game.camera();
        return List.of(camera.getYaw(), camera.getPitch(), camera.getRoll());
    }

    private static net.minecraft.client.sounds.SoundManager sounds() {
        return Minecraft.getInstance().getSoundManager();
    }

    private static List<String> lines(ItemStack stack) {
        return stack.getTooltipLines().stream().map(Component::getString).toList();
    }
}
