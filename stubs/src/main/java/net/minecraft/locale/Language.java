// Stand-in for Minecraft's Language: the English text of the translation keys the loaded mods ship in assets/<mod>/lang/en_us.json.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;

public class Language {
  private static Language instance;
  private static ModLoader readFor;

  private final Map<String, String> text = new HashMap<>();

  /** The language of the game last loaded, read once per game. */
  public static synchronized Language getInstance() {
    ModLoader game = ModLoader.current();
    if (instance == null || readFor != game) {
      instance = new Language();
      readFor = game;
      if (game != null) for (ModContainer mod : game.mods()) instance.read(mod.getModId());
    }
    return instance;
  }

  private void read(String namespace) {
    var file = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
    if (file == null) return;
    try (var reader = new InputStreamReader(file, StandardCharsets.UTF_8)) {
      JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> text.put(e.getKey(), e.getValue().getAsString()));
    } catch (IOException e) {
      throw new IllegalStateException("Cannot read the language of " + namespace, e);
    }
  }

  public String getOrDefault(String key) {
    return text.getOrDefault(key, key);
  }
}
