package net.lordedex.arms.compat;

import static net.lordedex.arms.Boot.aim;
import static net.lordedex.arms.Boot.item;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.bettercombat.api.WeaponAttributes;
import net.bettercombat.api.WeaponAttributes.HitBoxShape;
import net.bettercombat.client.animation.SwingSpeed;
import net.bettercombat.logic.WeaponRegistry;
import net.blay09.mods.hardcorerevival.api.HardcoreRevivalAPI;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.lordedex.arms.ArmsConfig;
import net.lordedex.arms.Boot;
import net.lordedex.arms.art.Art;
import net.lordedex.arms.combat.ArmsHitEvent;
import net.lordedex.arms.combat.Attacks;
import net.lordedex.arms.rule.DamageKind;
import net.lordedex.arms.rule.Material;
import net.lordedex.arms.rule.WeaponKind;
import net.lordedex.arms.rule.Zone;
import top.ribs.scguns.common.Gun;
import top.ribs.scguns.entity.projectile.ProjectileEntity;
import top.ribs.scguns.event.GunFireEvent;
import top.ribs.scguns.item.GunItem;
import top.theillusivec4.curios.api.CuriosApi;

/**
 * The other mods, each marked present to the loader, read by the loaded Polis Arms; and each absent,
 * when their stand-ins answer any call with the NoClassDefFoundError a missing mod gives. No blow rolls here.
 */
class OtherModsTest {

    /**
     * The tests register this attribute themselves, under Apothic Attributes' own id.
     */
    private static final ResourceLocation CRIT = ResourceLocation.fromNamespaceAndPath("apothic_attributes", "crit_chance");

    private ModLoader game;
    private MinecraftServer server;
    private final List<ArmsHitEvent> hits = new ArrayList<>();

    private void start(String... otherMods) {
        game = Boot.client(otherMods);
        // No spread for any kind, so each figure is exact.
        for (String kind : List.of("sword", "blunt", "gun")) Boot.set(game, "combat.spread." + kind, 0.0);
        server = game.startServer(7);
        NeoForge.EVENT_BUS.addListener(ArmsHitEvent.class, hits::add);
        // Better Combat's weapon attributes: a sword thrusts then cuts, a trident is a dagger that chops, an axe is a claymore.
        WeaponRegistry.register(itemOf("iron_sword"), weapon("sword", HitBoxShape.FORWARD_BOX, HitBoxShape.HORIZONTAL_PLANE));
        WeaponRegistry.register(itemOf("trident"), weapon("dagger", HitBoxShape.VERTICAL_PLANE));
        WeaponRegistry.register(itemOf("iron_axe"), weapon("claymore", HitBoxShape.HORIZONTAL_PLANE));
    }

    @Test
    void betterCombatsSwingNamesTheKindAndItsCategoryTheWeapon() {
        start("bettercombat");
        ServerPlayer striker = server.addPlayer("Alex");
        List<DamageKind> kinds = new ArrayList<>();
        for (String held : List.of("iron_sword", "iron_sword", "trident")) {
            striker.setItemSlot(EquipmentSlot.MAINHAND, item(held));
            strike(striker, zombie(0));
            kinds.add(hits.get(hits.size() - 1).getKind());
            // The combo count rises after each blow, so the sword's second blow is its second
            // attack, the cut.
            striker.setComboCount(striker.getComboCount() + 1);
        }
        // A sword's thrust pierces and its cut slashes; a dagger's chop stabs down.
        assertEquals(List.of(DamageKind.PIERCE, DamageKind.SLASH, DamageKind.PIERCE), kinds);
        // The claymore category reads as HEAVY without a blow being struck.
        assertEquals(WeaponKind.HEAVY, Attacks.weaponOf(item("iron_axe"), ArmsConfig.tuning()).kind());
    }

    @Test
    void aBetterCombatSwingThatMeetsABodyHoldsItsAnimationStillWhileTheBlowLands() {
        start("bettercombat");
        ServerPlayer striker = server.addPlayer("Alex");
        striker.setItemSlot(EquipmentSlot.MAINHAND, item("iron_sword"));
        Zombie body = zombie(0);
        aim(striker, 0, 1.5, body, 0.6);
        Util.advance(1000);
        var client = Minecraft.getInstance();
        client.swingAt(List.of(body));
        game.clientTick();
        var speed = client.player.attackAnimation.speed;
        // While the blow lands, the animation is held still; the check after 100 ms and a frame
        // sees it let go.
        assertEquals(List.of(new SwingSpeed.Gear(-1e9f, 0)), speed.gears);
        Util.advance(100);
        game.frame(0, 0);
        assertEquals(List.of(new SwingSpeed.Gear(0, 1)), speed.gears);
    }

    @Test
    void aTechniqueSendsItsAttackAnimationToTheClient() {
        start("bettercombat");
        ServerPlayer alex = server.addPlayer("Alex");
        alex.setItemSlot(EquipmentSlot.MAINHAND, item("iron_sword"));
        Zombie guard = zombie(0);
        guard.setOffhandItem(Boot.shield());
        guard.startUsingItem(InteractionHand.OFF_HAND);
        aim(guard, 0, 1.5, alex, 0.6);
        aim(alex, 0, 0, guard, 0.6);
        var key = Boot.key(game, "key.polis_arms.technique");
        // Pressed, then let go 700 ms later, each side ticking once: the release comes charged.
        for (boolean down : new boolean[] {true, false}) {
            key.setDown(down);
            game.clientTick();
            server.tick(1);
            Util.advance(700);
        }
        // One more client tick takes in what the server sent.
        game.clientTick();
        // A charged release facing a guard is Bind, and its first hit's one-handed swing plays.
        assertEquals(Art.BIND.animation(0, false), Minecraft.getInstance().player.attackAnimation.playing());
        server.removePlayer(alex);
    }

    @Test
    void aRoundStrikesWhereScorchedGunsSaysWithItsGunsBallistics() {
        start("scguns");
        ServerPlayer shooter = server.addPlayer("Alex");
        // Armour pen 4 is penetration 40: a rifle, whose head strike doubles.
        ItemStack rifle = gun("rifle", 4f);
        Zombie body = zombie(0);
        // The shooter stands 10 blocks before the body, aimed at half its height.
        aim(shooter, 0, 10, body, 0.5);
        // The last argument is the mod's own word on a head hit; here it says hit.
        new ProjectileEntity(server.overworld(), shooter, rifle).hit(body, height(body, 0.5), true);
        // The rifle's 10, doubled on the face.
        assertHit(0, Zone.FACE, 20);
        // High on the box, but the mod says the head was missed.
        Zombie other = zombie(3);
        aim(shooter, 3, 10, other, 0.95);
        new ProjectileEntity(server.overworld(), shooter, rifle).hit(other, height(other, 0.95), false);
        // Missed, the rifle's 10 counts once, on the torso.
        assertHit(1, Zone.TORSO, 10);
        assertEquals(DamageKind.BALLISTIC, hits.get(1).getKind());
    }

    @Test
    void aGunWornPastFromWearJamsAsOftenAsTheWearSays() {
        start("scguns");
        ServerPlayer shooter = server.addPlayer("Alex");
        ItemStack gun = gun("pistol", 1f);
        // Spent, a gun jams on every pull.
        Boot.set(game, "combat.jam.atBroken", 1.0);
        // None at fromWear, every shot when spent, and halfway between about half, by the seeded random.
        assertEquals(List.of(0, 50), List.of(jams(shooter, gun, 0.5), jams(shooter, gun, 1)));
        int some = jams(shooter, gun, 0.75);
        // About 25 of 50 are expected; the bounds leave room for the seeded random.
        assertTrue(some > 15 && some < 35, some + " of 50");
        // A jammed gun is put by for its rate's ten times, at most 30 ticks.
        assertTrue(shooter.getCooldowns().isOnCooldown(gun.getItem()));
        // Firing every 4 ticks, ten times is 40, cut to 30, so 30 ticks free the gun.
        server.tick(30);
        assertFalse(shooter.getCooldowns().isOnCooldown(gun.getItem()));
    }

    @Test
    void paddingWornInACuriosSlotSoftensABluntBlow() {
        start("curios");
        Zombie bare = zombie(0);
        Zombie padded = zombie(3);
        CuriosApi.wear(padded, "body", item("leather_chestplate"));
        maceBlows(bare, padded);
        // The mace strikes blunt, and the padding lets 0.75 of it through.
        assertEquals(hits.get(0).getDealt() * 0.75f, hits.get(1).getDealt(), 1e-4);
    }

    @Test
    void anExoSuitPlateOfAHigherClassAnswersForItsOwnZones() {
        start("scguns");
        Zombie body = zombie(0);
        ItemStack chest = item("leather_chestplate");
        ListTag upgrades = new ListTag();
        // The helmet's plate answers only for the head, and an id with no item is passed over.
        for (String plate : List.of("netherite_helmet", "chainmail_chestplate", "no_such_plate")) {
            CompoundTag item = new CompoundTag();
            item.putString("id", "minecraft:" + plate);
            CompoundTag upgrade = new CompoundTag();
            upgrade.put("Item", item);
            upgrades.add(upgrade);
        }
        CompoundTag plates = new CompoundTag();
        plates.put("Upgrades", upgrades);
        CompoundTag data = new CompoundTag();
        data.put("ExoSuitUpgrades", plates);
        // The plates are read from the chestplate's custom data: ExoSuitUpgrades, then Upgrades,
        // then each Item's id.
        chest.set(DataComponents.CUSTOM_DATA, CustomData.of(data));
        body.setItemSlot(EquipmentSlot.CHEST, chest);
        strike(zombie(1.5), body);
        // The chestplate is cloth; the torso is answered by the mail plate, not the helmet's netherite.
        assertEquals(Material.MAIL, hits.get(0).getMaterial());
    }

    @Test
    void aKnockedOutPlayerIsHelpless() {
        start("hardcorerevival");
        ServerPlayer down = server.addPlayer("Alex");
        HardcoreRevivalAPI.setKnockedOut(down, true);
        strike(zombie(1.5), down);
        // The zombie's 8, times 1.5 on a helpless body.
        assertHit(0, Zone.TORSO, 8 * 1.5f);
    }

    @Test
    void apothicsCritChanceIsHeldAtNoughtFromJoining() {
        // Registered before the mods start, with 0.05 as its default.
        Attribute chance = new Attribute("attribute.name.apothic_attributes.crit_chance", 0.05);
        BuiltInRegistries.ATTRIBUTE.register(CRIT, chance);
        start("apothic_attributes");
        // Held at 0 despite the 0.05 default.
        assertEquals(0, zombie(0).getAttributeValue(BuiltInRegistries.ATTRIBUTE.getHolder(CRIT).orElseThrow()));
    }

    @Test
    void eachModAbsentFallsBackWithoutTouchingItsClasses() {
        // The attribute exists, but the mod is not marked present.
        BuiltInRegistries.ATTRIBUTE.register(CRIT, new Attribute("attribute.name.apothic_attributes.crit_chance", 0.05));
        start();
        ServerPlayer striker = server.addPlayer("Alex");
        striker.setItemSlot(EquipmentSlot.MAINHAND, item("iron_sword"));
        // Better Combat: a plain blow; the sword slashes, and the axe is read by its tag.
        strike(striker, zombie(0));
        assertEquals(DamageKind.SLASH, hits.get(0).getKind());
        assertEquals(WeaponKind.AXE, Attacks.weaponOf(item("iron_axe"), ArmsConfig.tuning()).kind());
        // Hardcore Revival: the player down in its books takes no more than anyone.
        ServerPlayer down = server.addPlayer("Kim");
        HardcoreRevivalAPI.setKnockedOut(down, true);
        strike(zombie(1.5), down);
        // The zombie's plain 8, with no helpless multiplier.
        assertEquals(8, hits.get(1).getDealt(), 1e-4);
        // Curios: what its slots would hold is not read.
        Zombie padded = zombie(3);
        CuriosApi.wear(padded, "body", item("leather_chestplate"));
        maceBlows(zombie(-3), padded);
        assertEquals(hits.get(2).getDealt(), hits.get(3).getDealt(), 1e-4);
        // Scorched Guns: nothing listens for a shot, however worn the gun.
        ItemStack gun = gun("pistol", 1f);
        // Worn through, which would jam every pull were the mod present.
        gun.setDamageValue(gun.getMaxDamage());
        assertFalse(NeoForge.EVENT_BUS.post(new GunFireEvent.Pre(striker, gun, false)).isCanceled());
        // Apothic Attributes: the crit chance keeps its own value.
        assertEquals(0.05, zombie(0).getAttributeValue(BuiltInRegistries.ATTRIBUTE.getHolder(CRIT).orElseThrow()), 1e-9);
    }

    /** How many of fifty trigger pulls jam with the gun worn to that share. */
    private static int jams(ServerPlayer shooter, ItemStack gun, double worn) {
        // With 200 durability, 0.75 worn is 150 damage.
        gun.setDamageValue((int) Math.round(worn * gun.getMaxDamage()));
        int jammed = 0;
        for (int pull = 0; pull < 50; pull++) {
            if (NeoForge.EVENT_BUS.post(new GunFireEvent.Pre(shooter, gun, false)).isCanceled()) jammed++;
        }
        return jammed;
    }

    /** A player with a mace strikes each body at the torso. */
    private void maceBlows(LivingEntity... bodies) {
        ServerPlayer striker = server.addPlayer("Sam");
        striker.setItemSlot(EquipmentSlot.MAINHAND, item("mace"));
        for (LivingEntity body : bodies) strike(striker, body);
    }

    private void assertHit(int index, Zone zone, float dealt) {
        assertEquals(zone, hits.get(index).getZone());
        assertEquals(dealt, hits.get(index).getDealt(), 1e-4);
    }

    /** The striker, 1.5 blocks before the body, strikes its torso. */
    private static void strike(LivingEntity striker, LivingEntity body) {
        // The striker stands 1.5 toward +z, before a body facing +z, and aims at 0.6 of its
        // height.
        aim(striker, body.getX(), body.getZ() + 1.5, body, 0.6);
        if (striker instanceof ServerPlayer player) player.attack(body);
        else ((Zombie) striker).doHurtTarget(body);
    }

    /** A zombie at (x, 0), facing +z, with an iron sword handed over after it joins (so not stamped as found). */
    private Zombie zombie(double x) {
        Zombie zombie = EntityType.ZOMBIE.create(server.overworld());
        zombie.moveTo(x, 64, 0, 0, 0);
        server.overworld().addFreshEntity(zombie);
        zombie.setItemSlot(EquipmentSlot.MAINHAND, item("iron_sword"));
        return zombie;
    }

    private static Vec3 height(LivingEntity body, double share) {
        var box = body.getBoundingBox();
        // A point on the body's +z face, at that share of its box's height.
        return new Vec3(body.getX(), box.minY + share * (box.maxY - box.minY), box.maxZ);
    }

    /** A Scorched Guns gun of 10 damage, one round a shot, firing every 4 ticks: the world's content. */
    private static ItemStack gun(String name, float armourPen) {
        var item = new GunItem(new Item.Properties().durability(200), new Gun(new Gun.Projectile(10, armourPen), new Gun.General(4, 1)));
        // Each call registers a new item under the scguns id of that name.
        BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("scguns", name), item);
        return new ItemStack(item);
    }

    private static Item itemOf(String id) {
        return item(id).getItem();
    }

    private static WeaponAttributes weapon(String category, HitBoxShape... swings) {
        var attacks = new WeaponAttributes.Attack[swings.length];
        for (int i = 0; i < swings.length; i++) attacks[i] = new WeaponAttributes.Attack(swings[i], null);
        return new WeaponAttributes(3, category, false, attacks);
    }
}
