/*
 * Runs a server-only game and follows named arms through kills, inventories, chests, the ground,
 * crafting, combat and mending, reading the core's records back through PolisApi. Each test ticks
 * the server so the arms are numbered, stamped or recorded, then checks both the stacks and the
 * record each number holds; in a fresh world the first number issued is 1.
 */
package net.lordedex.arms.legend;

import static net.lordedex.arms.Boot.item;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.lordedex.api.PolisApi;
import net.lordedex.api.Records;
import net.lordedex.arms.Boot;
import net.lordedex.arms.combat.ArmsHitEvent;
import net.lordedex.arms.make.Grade;
import net.lordedex.arms.make.Make;
import net.lordedex.arms.make.Stamps;
import net.lordedex.arms.rule.DamageKind;
import net.lordedex.arms.rule.Outcome;
import net.lordedex.server.PolisRecords;
import net.lordedex.server.PolisRecords.State;

/** The named arms in a running world, kept track of by the core's records. */
class NamedArmsTest {

    /** Another mod's boss, as the world would hold it: the trigger of the Gatewarden. */
    private static final EntityType<Zombie> WROUGHTNAUT = new EntityType<>(Zombie::new, MobCategory.MONSTER, 2, 4, 3.5);

    static {
        // Registered once when the class loads, before any test boots its game, so the boss type
        // is found under that other mod's id in every test.
        BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.fromNamespaceAndPath("mowziesmobs", "ferrous_wroughtnaut"),
                WROUGHTNAUT);
    }

    private ModLoader game;
    private MinecraftServer server;
    private ServerLevel level;

    @BeforeEach
    void start() {
        game = Boot.server();
        server = game.startServer(5);
        level = server.overworld();
    }

    @Test
    void killingTheBossATriggerNamesLaysItsArmNumberedForGood() {
        // The boss stands at x 10.5, z -20.5, which falls in chunk (0, -2); loading that chunk
        // first lets the boss and its drop be added there.
        level.getChunkSource().getChunk(0, -2, true);
        Zombie boss = WROUGHTNAUT.create(level);
        boss.moveTo(10.5, 64, -20.5, 0, 0);
        level.addFreshEntity(boss);
        // A thousand magic damage with no attacking entity kills the boss outright, so the arm is
        // laid without any player's kill.
        boss.hurt(level.damageSources().source(DamageTypes.MAGIC, null, null), 1000);

        List<?> laids = level.getEntities().stream().filter(e -> e instanceof ItemEntity).toList();
        assertEquals(1, laids.size());
        ItemEntity laid = (ItemEntity) laids.get(0);
        assertEquals("polis_arms:gatewarden", BuiltInRegistries.ITEM.getKey(laid.getItem().getItem()).toString());
        assertEquals(new Serial(1, 0, false), laid.getItem().get(Legends.SERIAL.get()));
        assertEquals(Grade.MASTERWORK, Stamps.makeOf(laid.getItem()).grade());
        // The record's 10 and -21 are the boss's 10.5 and -20.5 floored to block coordinates; the
        // arm is carried with no holder yet.
        assertEquals(new PolisRecords.Arm("polis_arms:gatewarden", State.CARRIED, "", null, "", "minecraft:overworld",
                10, -21, false), records().arm(1));
        // 6000 ticks is the age at which a plain item entity despawns, as the lost arm in
        // aDestroyedOrDespawnedArmIsRecordedLost does; this laid arm outlasts it.
        server.tick(6000);
        assertFalse(laid.isRemoved());
    }

    @Test
    void aCarriedUnnumberedArmIsNumberedOnTheScanAndMadeMasterworkOnce() {
        ServerPlayer alex = server.addPlayer("Alex");
        alex.getInventory().setItem(3, item("polis_arms:moonlight"));
        // An arm put straight into a slot gets its serial and its make only once the server ticks,
        // and the one carrying it becomes maker and holder.
        server.tick(100);
        ItemStack arm = alex.getInventory().getItem(3);
        Make make = Stamps.makeOf(arm);
        assertEquals(new Serial(1, 0, false), arm.get(Legends.SERIAL.get()));
        assertEquals(List.of(Grade.MASTERWORK, "named", "Alex"), List.of(make.grade(), make.material(), make.maker().get().name()));
        assertEquals(alex.getUUID(), records().arm(1).holder());

        // The max damage is taken after the first stamping; 300 more ticks must leave it and the
        // make unchanged, so the masterwork stamp is not applied twice.
        int max = arm.getMaxDamage();
        server.tick(300);
        assertEquals(max, alex.getInventory().getItem(3).getMaxDamage());
        assertEquals(make, Stamps.makeOf(alex.getInventory().getItem(3)));
    }

    @Test
    void aSecondCopyOfTheSameSerialIsStampedForged() {
        ServerPlayer alex = server.addPlayer("Alex");
        alex.getInventory().setItem(0, item("polis_arms:moonlight"));
        server.tick(100);
        // The copy carries the same serial 1, so the next scan sees it twice; slot 0's stack stays
        // unforged and slot 1's is marked forged.
        alex.getInventory().setItem(1, alex.getInventory().getItem(0).copy());
        server.tick(100);
        assertEquals(new Serial(1, 0, false), alex.getInventory().getItem(0).get(Legends.SERIAL.get()));
        assertEquals(new Serial(1, 0, true), alex.getInventory().getItem(1).get(Legends.SERIAL.get()));
    }

    @Test
    void anArmLeftInAChestIsRecordedKeptAndNoLongerCarried() {
        ServerPlayer alex = server.addPlayer("Alex");
        alex.getInventory().setItem(0, item("polis_arms:moonlight"));
        server.tick(100);
        SimpleContainer chest = new SimpleContainer(27);
        ChestMenu menu = ChestMenu.threeRows(1, alex.getInventory(), chest);
        alex.containerMenu = menu;
        // The chest's slots come first, then Alex's own: slot 27 is his first.
        menu.slots.get(4).set(menu.slots.get(27).getItem());
        menu.slots.get(27).set(ItemStack.EMPTY);
        // Alex moves before closing, and the record takes 7 and 8, so the place is read when the
        // chest is closed.
        alex.moveTo(7, 64, 8, 0, 0);
        alex.closeContainer();

        assertEquals(new PolisRecords.Arm("polis_arms:moonlight", State.KEPT, "", alex.getUUID(), "Alex",
                "minecraft:overworld", 7, 8, false), records().arm(1));
        server.tick(100);
        assertEquals(State.KEPT, records().arm(1).state());
    }

    @Test
    void aDestroyedOrDespawnedArmIsRecordedLost() {
        ItemEntity burnt = lying("nightfall", 2, 3);
        ItemEntity left = lying("abyss", -4, 5);
        // Five magic damage removes the first item entity at once, recorded as destroyed; the
        // second is left lying until it despawns 6000 ticks later.
        burnt.hurt(level.damageSources().source(DamageTypes.MAGIC, null, null), 5);
        assertTrue(burnt.isRemoved());
        server.tick(6000);
        assertTrue(left.isRemoved());
        // Arm 1 and arm 2 follow the order in which lying issued their numbers; x and z are the
        // block coordinates each lay on.
        assertEquals(List.of(State.LOST, "destroyed", 2, 3), List.of(records().arm(1).state(), records().arm(1).how(),
                records().arm(1).x(), records().arm(1).z()));
        assertEquals(List.of(State.LOST, "despawned", -4, 5), List.of(records().arm(2).state(), records().arm(2).how(),
                records().arm(2).x(), records().arm(2).z()));
    }

    @Test
    void theCommissionCraftsOnlyWhileOpenAndTheArmGetsASerialAndItsSmithsMark() {
        ServerPlayer sam = server.addPlayer("Sam");
        // The commission grid crafts Dawn's Reflection with serial 1 and the crafting player, Sam,
        // as its maker.
        ItemStack dawn = server.getRecipeManager().craft(sam, commission());
        assertEquals(new Serial(1, 0, false), dawn.get(Legends.SERIAL.get()));
        assertEquals(List.of(Grade.MASTERWORK, "Sam"), List.of(Stamps.makeOf(dawn).grade(),
                Stamps.makeOf(dawn).maker().get().name()));
        // With that arm out, the same grid crafts nothing and keeps its ingredients, as the centre
        // diamond at index 4 still lying there shows.
        TransientCraftingContainer closed = commission();
        assertTrue(server.getRecipeManager().craft(sam, closed).isEmpty());
        assertFalse(closed.getItem(4).isEmpty());

        // Once arm 1 is recorded lost the commission opens again, and the next craft takes the
        // next number, 2.
        records().namedArmLost(1, "broken", "minecraft:overworld", 0, 0);
        assertEquals(new Serial(2, 0, false), server.getRecipeManager().craft(sam, commission()).get(Legends.SERIAL.get()));
    }

    @Test
    void aNamedArmStrikesAsItsLegendsKindAndIsMendedAsABlade() {
        ServerPlayer cal = server.addPlayer("Cal");
        ItemStack dawn = server.getRecipeManager().craft(cal, commission());
        cal.getInventory().setItem(0, dawn);
        List<ArmsHitEvent> hits = new ArrayList<>();
        NeoForge.EVENT_BUS.addListener(ArmsHitEvent.class, hits::add);
        Zombie body = EntityType.ZOMBIE.create(level);
        body.moveTo(0, 64, 0, 0, 0);
        level.addFreshEntity(body);
        body.setItemSlot(EquipmentSlot.HEAD, item("minecraft:diamond_helmet"));
        body.setItemSlot(EquipmentSlot.CHEST, item("minecraft:diamond_chestplate"));
        body.setItemSlot(EquipmentSlot.LEGS, item("minecraft:diamond_leggings"));
        body.setItemSlot(EquipmentSlot.FEET, item("minecraft:diamond_boots"));
        Boot.aim(cal, 0, 1.5, body, 0.6);

        // A sword's pen of 10 never passes diamond: each stopped strike wears the blade by the legend's 3.
        for (int i = 1; i <= 2; i++) {
            server.tick(20);
            cal.attack(body);
            assertEquals(List.of(DamageKind.SLASH, Outcome.STOPPED), List.of(hits.get(i - 1).getKind(),
                    hits.get(i - 1).getOutcome()));
            // The wear adds up: 3 after the first stopped strike, 6 after the second.
            assertEquals(3 * i, dawn.getDamageValue());
        }

        // A right click with a whetstone carried on the cursor mends the arm fully, back to zero
        // damage.
        cal.inventoryMenu.setCarried(item("polis_arms:whetstone"));
        cal.inventoryMenu.clicked(0, ClickAction.SECONDARY, cal);
        assertEquals(0, dawn.getDamageValue());
    }

    @Test
    void theRecordsSurviveSavingAndLoading(@TempDir Path world) {
        // A second server on a temporary directory, so the records are written out on stop and
        // read back on the next start.
        MinecraftServer first = game.startServer(5, world);
        ServerPlayer alex = first.addPlayer("Alex");
        records().issue("polis_arms:gatewarden", "minecraft:overworld", 1, 2);
        records().namedArmKept(1, alex.getUUID(), "Alex", "minecraft:overworld", 3, 4);
        records().techniqueUsed(alex.getUUID());
        records().gearRepaired(alex.getUUID());
        records().gearRepaired(alex.getUUID());
        PolisRecords.Arm kept = records().arm(1);
        first.stopServer();
        // Stopping the server unbinds the records, and PolisApi falls back to Records.NONE.
        assertSame(Records.NONE, PolisApi.records());

        // Started again on the same directory: arm 1, both counts and the serial counter come
        // back, so the next number issued is 2.
        game.startServer(5, world);
        assertEquals(kept, records().arm(1));
        assertEquals(List.of(1, 2), List.of(records().techniques(alex.getUUID()), records().repairs(alex.getUUID())));
        assertEquals(2, records().issue("polis_arms:abyss", "minecraft:overworld", 0, 0));
    }

    private static PolisRecords records() {
        return (PolisRecords) PolisApi.records();
    }

    /** A grid laid out with the commission of Dawn's Reflection. */
    private static TransientCraftingContainer commission() {
        // The grid fills row by row, so diamonds sit at top centre and centre, gold ingots either
        // side of the centre, and the stick at bottom centre; empty names leave slots empty.
        TransientCraftingContainer grid = new TransientCraftingContainer(3, 3);
        String[] laid = {"", "diamond", "", "gold_ingot", "diamond", "gold_ingot", "", "stick", ""};
        for (int i = 0; i < laid.length; i++) {
            if (!laid[i].isEmpty()) grid.setItem(i, item("minecraft:" + laid[i]));
        }
        return grid;
    }

    /** A numbered arm dropped at (x, z), as a player would drop it: it lies its lifespan out. */
    private ItemEntity lying(String id, int x, int z) {
        ItemStack arm = item("polis_arms:" + id);
        // The number comes from the records at (0, 0), and the arm is stamped unforged with it
        // before it lies anywhere.
        arm.set(Legends.SERIAL.get(), new Serial(records().issue("polis_arms:" + id, "minecraft:overworld", 0, 0), 0, false));
        ItemEntity entity = new ItemEntity(level, x + 0.5, 64, z + 0.5, arm);
        level.addFreshEntity(entity);
        return entity;
    }
}
