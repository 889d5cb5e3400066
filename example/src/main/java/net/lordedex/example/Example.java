package net.lordedex.example;

import java.util.Set;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.lordedex.arms.PolisArms;
import net.lordedex.server.Polis;

/** Plays the game's part: loads the Polis mods through the stand-in's loader and shows what they did. */
public final class Example {

    private static final String ARMS = "polis_arms";

    private Example() {}

    public static void main(String[] args) {
        for (Dist dist : Dist.values()) {
            ModLoader game = ModLoader.load(dist, Set.of(), PolisArms.class);
            System.out.println("== Polis Arms loaded on " + dist);
            registrations(game);
        }
        ModLoader game = ModLoader.load(Dist.CLIENT, Set.of(), Polis.class, PolisArms.class);
        System.out.println("== The guide, opened with its key, on the weapons leaf");
        guide(game);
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
