/*
 * Boots a client with the core and Polis Arms and checks, in a single test, what loading leaves
 * registered: the mod's config files and their types, its items, the network payloads, the key
 * mappings and the mod's GUI layers. Every check reads state that Boot.client() has already built,
 * so nothing here starts a server or ticks the game.
 */
package net.lordedex.arms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.lordedex.arms.legend.Legend;

class LoadingTest {

    @Test
    void loadingOnAClientRegistersConfigsItemsPayloadsKeysAndLayers() {
        var game = Boot.client();

        var configs = game.container(Ids.MOD_ID).getConfigs();
        // The file names are compared as a set, so their order of registration does not matter;
        // the next check pins that three of the four are server configs and leaves the feel file
        // as the client one.
        assertEquals(Set.of("polis_arms-server.toml", "polis_arms-make-server.toml", "polis_arms-arts-server.toml",
                "polis_arms-feel-client.toml"), configs.stream().map(ModConfig::getFileName).collect(Collectors.toSet()));
        assertEquals(3, configs.stream().filter(c -> c.getType() == ModConfig.Type.SERVER).count());

        assertTrue(BuiltInRegistries.ITEM.containsKey(id("whetstone")));
        assertTrue(BuiltInRegistries.ITEM.containsKey(id("armourer_kit")));
        // Every Legend constant needs an item under the mod's namespace, so a constant added
        // without its item fails here.
        for (Legend legend : Legend.values()) assertTrue(BuiltInRegistries.ITEM.containsKey(id(legend.id())));

        // The count is of everything the registrar holds after loading, not filtered by mod.
        assertEquals(4, PayloadRegistrar.registered().size());
        // Names are sorted before the compare, so registration order is free; the core's guide key
        // sits beside the two arms keys.
        assertEquals(List.of("key.polis.guide", "key.polis_arms.guard", "key.polis_arms.technique"),
                game.keyMappings().stream().map(k -> k.getName()).sorted().toList());
        // Only layers in the mod's namespace are kept, so the game's and the core's layers don't
        // count; all share that namespace, so sorting orders them by path.
        assertEquals(List.of(id("art_charge"), id("hit_marker")),
                game.guiLayers().keySet().stream().filter(l -> l.getNamespace().equals(Ids.MOD_ID)).sorted().toList());
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(Ids.MOD_ID, path);
    }
}
