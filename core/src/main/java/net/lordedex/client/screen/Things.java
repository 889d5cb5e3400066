package net.lordedex.client.screen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** Things named by their ids, as a player reads them. */
final class Things {

    private Things() {}

    /**
     * The item's name; an id this install does not hold is said in its own words, so
     * {@code create:mechanical_crafter} reads as Mechanical Crafter.
     */
    static String nameOf(String id) {
        // tryParse gives null for a malformed id; then the whole string is read as words.
        ResourceLocation key = ResourceLocation.tryParse(id);
        if (key != null && BuiltInRegistries.ITEM.containsKey(key))
            return BuiltInRegistries.ITEM.getOptional(key).get().getDescription().getString();
        // The namespace is dropped, so the fallback name never tells which mod the id came from.
        String path = key == null ? id : key.getPath();
        List<String> words = new ArrayList<>();
        // The path splits on underscores and slashes, and empty pieces from doubled separators are
        // skipped. Only each first letter is raised: "a/b_c" reads "A B C".
        for (String word : path.split("[_/]"))
            if (!word.isEmpty()) words.add(Character.toUpperCase(word.charAt(0)) + word.substring(1));
        return String.join(" ", words);
    }
}
