package net.lordedex.example;

import java.util.Comparator;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.lordedex.arms.PolisArms;
import net.lordedex.atmos.PolisAtmos;
import net.lordedex.server.Polis;

/** Plays the game's part: loads the Polis mods through the stand-in's loader on a client and shows what loaded. */
public final class Example {

    private Example() {}

    public static void main(String[] args) {
        ModLoader game = ModLoader.load(Dist.CLIENT, Set.of(), Polis.class, PolisArms.class, PolisAtmos.class);
        // A world to play in: Alex joins it (the client's own player), and the server and the client tick.
        MinecraftServer server = game.startServer(2024);
        var alex = server.addPlayer("Alex");
        // Twenty server ticks pass before the print, so the game time shown has moved on.
        server.tick(20);
        game.clientTick();
        System.out.printf("== %s: %s joined %s, game time %d%n", game, alex.getName().getString(),
                alex.level().dimension().location(), alex.level().getGameTime());
        for (ModContainer mod : game.mods()) {
            System.out.println("== " + mod.getModId());
            registrations(game, mod);
        }
    }

    /** What the mod registered as the loader started it: its configs, registry entries, data maps, payloads, keys and layers. */
    @SuppressWarnings("unchecked")
    private static void registrations(ModLoader game, ModContainer mod) {
        String id = mod.getModId();
        mod.getConfigs().forEach(config -> print("config", config.getType() + " " + config.getFileName()));
        var registries = BuiltInRegistries.keys();
        // Sorted by location text, so the registries print in a fixed order.
        registries.sort(Comparator.comparing(key -> key.location().toString()));
        for (var registry : registries) {
            // The double cast lets holders of any registry be listed as Object. The unchecked
            // warning it raises is suppressed on the method.
            for (var holder : BuiltInRegistries.registry((ResourceKey<Registry<Object>>) (ResourceKey<?>) registry).holders()) {
                // Only entries under the mod's own id as namespace are printed.
                if (holder.key().location().getNamespace().equals(id)) print(registry.location().getPath(), holder.key().location());
            }
        }
        game.dataMapTypes().stream().filter(type -> type.id().getNamespace().equals(id)).forEach(type -> print("data map", type.id()));
        PayloadRegistrar.registered().values().stream().filter(payload -> payload.type().id().getNamespace().equals(id))
                .forEach(payload -> print("payload", payload.type().id() + (payload.toClient() ? " to the client" : " to the server")));
        // Keys have no namespace, so they are matched by the "key.<id>." prefix of their name.
        game.keyMappings().stream().filter(key -> key.getName().startsWith("key." + id + "."))
                .forEach(key -> print("key", key.getName()));
        game.guiLayers().keySet().stream().filter(layer -> layer.getNamespace().equals(id)).forEach(layer -> print("layer", layer));
    }

    private static void print(String what, Object registered) {
        // The label is padded to 20 characters, so the values line up in one column.
        System.out.printf("%-20s %s%n", what, registered);
    }
}
