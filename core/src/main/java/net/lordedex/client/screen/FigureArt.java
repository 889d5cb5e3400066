package net.lordedex.client.screen;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** The items the guide may name or show: those this install holds. */
final class FigureArt {

    private FigureArt() {}

    /** Whether the item of that id is registered. */
    static boolean known(String itemId) {
        // tryParse gives null for a malformed id, which counts as unknown instead of throwing.
        ResourceLocation id = ResourceLocation.tryParse(itemId);
        return id != null && BuiltInRegistries.ITEM.containsKey(id);
    }
}
