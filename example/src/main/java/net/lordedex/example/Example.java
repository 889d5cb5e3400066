package net.lordedex.example;

import java.util.Set;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.lordedex.api.DarkZone;
import net.lordedex.api.PolisApi;
import net.lordedex.arms.ArmsConfig;
import net.lordedex.arms.PolisArms;
import net.lordedex.arms.art.Openings;
import net.lordedex.arms.combat.ArmsHitEvent;
import net.lordedex.atmos.PolisAtmos;
import net.lordedex.server.Polis;

/** Plays the game's part: loads the Polis mods through the stand-in's loader and shows what they did. */
public final class Example {

    private static final String ARMS = "polis_arms";

    private Example() {}

    public static void main(String[] args) {
        // The mods' own log at info, whatever level the runner (Maven's -q, say) set for the rest.
        System.setProperty("org.slf4j.simpleLogger.log." + ARMS, "info");
        for (Dist dist : Dist.values()) {
            ModLoader game = ModLoader.load(dist, Set.of(), PolisArms.class);
            System.out.println("== Polis Arms loaded on " + dist);
            registrations(game);
        }
        fight();
        guardAndTechnique();
        ModLoader game = ModLoader.load(Dist.CLIENT, Set.of(), Polis.class, PolisArms.class);
        System.out.println("== The guide, opened with its key, on the weapons leaf");
        guide(game);
        census();
    }

    /**
     * An operator stands in Ash on a night, in a loaded world that holds one of Ash's walkers (another mod's
     * monster), and runs the census: its report lines.
     */
    private static void census() {
        ModLoader game = ModLoader.load(Dist.DEDICATED_SERVER, Set.of(), Polis.class, PolisAtmos.class);
        var firelight = new EntityType<>(Zombie::new, MobCategory.MONSTER, 0.6, 1.95, 1.74);
        BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.parse("born_in_chaos_v1:firelight"), firelight);
        SpawnPlacements.register(firelight, SpawnPlacementTypes.ON_GROUND, Monster::checkMonsterSpawnRules);
        ServerLevel level = game.startServer(2024).overworld();
        level.setDayTime(18000);
        // the middle of Ash's ring, at the zone's default settings; the 5 by 5 chunks around it loaded
        int x = 4500;
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) level.getChunkSource().getChunk((x >> 4) + dx, dz, true);
        }
        var at = new Vec3(x + 0.5, level.getHeight(Heightmap.Types.MOTION_BLOCKING, x, 0), 0.5);
        String layer = DarkZone.LAYER_WORDS.get(PolisApi.server().layerAt(level.dimension().location().toString(), x, 0));
        System.out.println("== An operator runs /polis_atmos night census 400 in " + layer + ", at night");
        var operator = new CommandSourceStack(line -> System.out.println(line.getString()), at, level, 2);
        game.commands().performPrefixedCommand(operator, "/polis_atmos night census 400");
    }

    /**
     * A player in iron armour and a zombie with an iron sword trade blows, with logBlows on: the
     * fight's own lines, what each blow came to, and the marker the player's client was sent.
     */
    private static void fight() {
        ModLoader game = ModLoader.load(Dist.CLIENT, Set.of(), Polis.class, PolisArms.class);
        ArmsConfig.SPEC.<Boolean>getValue("combat.logBlows").set(true);
        game.reloadConfigs();
        MinecraftServer server = game.startServer(2024);
        var player = server.addPlayer("Alex");
        for (String piece : new String[] {"helmet", "chestplate", "leggings", "boots"}) {
            player.setItemSlot(slotOf(piece), item("iron_" + piece));
        }
        player.setItemSlot(EquipmentSlot.MAINHAND, item("iron_sword"));
        var zombie = EntityType.ZOMBIE.create(server.overworld());
        zombie.setItemSlot(EquipmentSlot.MAINHAND, item("iron_sword"));
        server.overworld().addFreshEntity(zombie);
        NeoForge.EVENT_BUS.addListener(ArmsHitEvent.class, hit -> System.out.printf(
                "fight    %s took %.2f in the %s: %s, %s on %s%n", hit.getTarget().getName().getString(), hit.getDealt(),
                hit.getZone().id(), hit.getKind().id(), hit.getOutcome(), hit.getSlot() == null ? "bare skin" : hit.getSlot()));
        System.out.println("== A player in iron armour and a zombie trade blows");
        double[] aims = {0.6, 0.6, 0.95};
        GuiGraphics seen = null;
        for (int round = 0; round < aims.length; round++) {
            face(zombie, 0, 1.5, player, 0.6);
            face(player, 0, 0, zombie, aims[round]);
            zombie.doHurtTarget(player);
            server.tick(10);
            player.attack(zombie);
            seen = game.frame(0, 0);
            server.tick(10);
            System.out.printf("armour   chestplate worn %d of %d, helmet %d of %d%n",
                    player.getItemBySlot(EquipmentSlot.CHEST).getDamageValue(), player.getItemBySlot(EquipmentSlot.CHEST).getMaxDamage(),
                    player.getItemBySlot(EquipmentSlot.HEAD).getDamageValue(), player.getItemBySlot(EquipmentSlot.HEAD).getMaxDamage());
        }
        game.clientTick();
        for (var sound : Minecraft.getInstance().getSoundManager().played()) {
            var played = (SimpleSoundInstance) sound;
            System.out.printf("marker   the striker's client played %s at pitch %.1f%n", played.sound().location(), played.pitch());
        }
        marker(seen);
        System.out.println("== The tooltips of Alex's sword and chestplate");
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.MAINHAND, EquipmentSlot.CHEST}) {
            player.getItemBySlot(slot).getTooltipLines().forEach(line -> System.out.println("tooltip  " + line.getString()));
        }
    }

    /** The marker the frame after the last blow drew around the crosshair, a character a pixel, and its colours. */
    private static void marker(GuiGraphics frame) {
        int centre = Minecraft.getInstance().getWindow().getGuiScaledWidth() / 2;
        int middle = Minecraft.getInstance().getWindow().getGuiScaledHeight() / 2;
        System.out.println("marker   drawn after the last blow, around the crosshair at (" + centre + ", " + middle + "):");
        for (int y = middle - 8; y <= middle + 8; y++) {
            var row = new StringBuilder("marker   ");
            for (int x = centre - 8; x <= centre + 8; x++) {
                int px = x, py = y;
                boolean filled = frame.drawn().stream().anyMatch(d -> px >= d.x() && px < d.x() + d.width() && py >= d.y() && py < d.y() + d.height());
                row.append(x == centre && y == middle ? '+' : filled ? '#' : '.');
            }
            System.out.println(row);
        }
        frame.drawn().stream().map(d -> String.format("#%08X", d.colour())).distinct()
                .forEach(colour -> System.out.println("marker   in " + colour + " (alpha, red, green, blue)"));
    }

    /**
     * Alex raises a guard with its key against a zombie's sword, sword and axe, then holds the technique key a
     * second running at it: the guard's outcomes and the technique's lines, with logBlows on.
     */
    private static void guardAndTechnique() {
        ModLoader game = ModLoader.load(Dist.CLIENT, Set.of(), Polis.class, PolisArms.class);
        ArmsConfig.SPEC.<Boolean>getValue("combat.logBlows").set(true);
        game.reloadConfigs();
        MinecraftServer server = game.startServer(2025);
        var alex = server.addPlayer("Alex");
        alex.setItemSlot(EquipmentSlot.MAINHAND, item("iron_sword"));
        var zombie = EntityType.ZOMBIE.create(server.overworld());
        server.overworld().addFreshEntity(zombie);
        face(zombie, 0, 1.5, alex, 0.6);
        face(alex, 0, 0, zombie, 0.6);
        System.out.println("== Alex holds the guard key; the zombie strikes with a sword, a sword, an axe");
        press(game, server, "key.polis_arms.guard", true);
        for (String weapon : new String[] {"iron_sword", "iron_sword", "iron_axe"}) {
            zombie.setItemSlot(EquipmentSlot.MAINHAND, item(weapon));
            float health = alex.getHealth();
            String met = zombie.doHurtTarget(alex) ? String.format("blocked, %.2f came through", health - alex.getHealth()) : "parried";
            System.out.printf("guard    the zombie's %s (%.0f): %s%s%n", weapon, zombie.getAttributeValue(Attributes.ATTACK_DAMAGE), met,
                    Openings.isOpen(alex) ? "; the guard is broken, Alex off balance" : "");
            server.tick(11);
        }
        press(game, server, "key.polis_arms.guard", false);
        System.out.println("== Alex holds the technique key a second, running at the zombie, and lets go");
        alex.setSprinting(true);
        press(game, server, "key.polis_arms.technique", true);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        press(game, server, "key.polis_arms.technique", false);
        server.tick(20);
    }

    /** Presses or lets go of the client's key for a client tick, and runs the server tick that reads it. */
    private static void press(ModLoader game, MinecraftServer server, String name, boolean down) {
        game.keyMappings().stream().filter(k -> k.getName().equals(name)).findFirst().orElseThrow().setDown(down);
        game.clientTick();
        server.tick(1);
    }

    private static EquipmentSlot slotOf(String piece) {
        return switch (piece) {
            case "helmet" -> EquipmentSlot.HEAD;
            case "chestplate" -> EquipmentSlot.CHEST;
            case "leggings" -> EquipmentSlot.LEGS;
            default -> EquipmentSlot.FEET;
        };
    }

    private static ItemStack item(String id) {
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace(id)));
    }

    /** Stands the body at (x, z) looking at the other's mid-line at the given share of its height. */
    private static void face(LivingEntity body, double x, double z, LivingEntity other, double height) {
        body.moveTo(x, 64, z, 0, 0);
        var box = other.getBoundingBox();
        body.lookAt(new Vec3(other.getX(), box.minY + height * (box.maxY - box.minY), other.getZ()));
    }

    /** Plays as Alex: presses the guide key, clicks Weapons in the list, and prints the page as it is drawn. */
    private static void guide(ModLoader game) {
        Minecraft client = Minecraft.getInstance();
        client.join(game.startServer(1).addPlayer("Alex"));
        var key = game.keyMappings().stream().filter(k -> k.getName().equals("key.polis.guide")).findFirst().orElseThrow();
        key.setDown(true);
        key.setDown(false);
        game.clientTick();
        // a window tall enough for the whole page: 427 wide, the list at the left, the page from x 170
        client.screen.resize(client, 427, 1000);
        GuiGraphics.Drawn weapons = game.frame(0, 0).drawn().stream()
                .filter(d -> d.text().equals("Weapons")).findFirst().orElseThrow();
        client.screen.mouseClicked(weapons.x() + 1, weapons.y() + 1, GLFW.GLFW_MOUSE_BUTTON_LEFT);
        for (var drawn : game.frame(0, 0).drawn()) {
            if (drawn.what().equals("text") && drawn.x() >= 170) System.out.println(drawn.text());
        }
    }

    private static void registrations(ModLoader game) {
        for (var mod : game.mods()) {
            for (var config : mod.getConfigs()) {
                System.out.println("config   " + config.getType() + " " + config.getFileName());
            }
        }
        print("item", BuiltInRegistries.ITEM.holders());
        print("component", BuiltInRegistries.registry(Registries.DATA_COMPONENT_TYPE).holders());
        print("recipe", BuiltInRegistries.registry(Registries.RECIPE_SERIALIZER).holders());
        print("effect", BuiltInRegistries.registry(Registries.MOB_EFFECT).holders());
        print("loot", BuiltInRegistries.registry(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).holders());
        game.dataMapTypes().forEach(type -> System.out.println("data map " + type.id()));
        PayloadRegistrar.registered().values().forEach(payload -> System.out.println(
                "payload  " + payload.type().id() + (payload.toClient() ? " to the client" : " to the server")));
        game.keyMappings().forEach(key -> System.out.println("key      " + key.getName()));
        game.guiLayers().keySet().forEach(layer -> System.out.println("layer    " + layer));
    }

    private static void print(String what, Iterable<? extends net.minecraft.core.Holder.Reference<?>> holders) {
        for (var holder : holders) {
            var id = holder.key().location();
            if (id.getNamespace().equals(ARMS)) System.out.println(String.format("%-8s %s", what, id));
        }
    }
}
