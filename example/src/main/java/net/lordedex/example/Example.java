package net.lordedex.example;

import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.lordedex.arms.PolisArms;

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
