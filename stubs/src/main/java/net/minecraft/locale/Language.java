// Stand-in for Minecraft's Language: the translations in use, as the loader read them from the loaded mods.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public class Language {
  /**
   * Starts empty; Minecraft's starts with its bundled English.
   */
  private static Language instance = new Language(Map.of());

  private final Map<String, String> translations;

  private Language(Map<String, String> translations) {
    this.translations = translations;
  }

  public static Language getInstance() {
    return instance;
  }

  /** Puts these translations in use, as the game does when its resources are loaded. */
  public static void inject(Map<String, String> translations) {
    instance = new Language(new HashMap<>(translations));
  }

  /** The translation of the key, or the key itself when there is none. */
  public String getOrDefault(String key) {
    return translations.getOrDefault(key, key);
  }

  public boolean has(String key) {
    return translations.containsKey(key);
  }
}
