package net.lordedex.client.screen;

import net.minecraft.client.resources.language.I18n;

/** A counted sentence: the key's {@code .one} form for one when the language has it, the key itself otherwise. */
final class Plural {

    private Plural() {}

    static String get(String key, long count) {
        // The .one form is used only when the count is exactly 1 and the language defines it.
        String one = key + ".one";
        // Both forms get the count as their format argument.
        return I18n.get(count == 1 && I18n.exists(one) ? one : key, count);
    }
}
