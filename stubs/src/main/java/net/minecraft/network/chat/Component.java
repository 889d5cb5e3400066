// Stand-in for Minecraft's Component: a piece of chat text, read through the loaded language when it is shown.
package net.minecraft.network.chat;

public interface Component {
  /** The text as a player reads it: translated, its arguments in place, its siblings after it. */
  String getString();

  MutableComponent copy();

  static MutableComponent literal(String text) {
    return new MutableComponent(text, null, null, new Object[0]);
  }

  static MutableComponent translatable(String key) {
    return new MutableComponent(null, key, null, new Object[0]);
  }

  static MutableComponent translatable(String key, Object... args) {
    return new MutableComponent(null, key, null, args);
  }

  static MutableComponent empty() {
    return literal("");
  }

  /** The name of the key bound to that mapping, read when the text is shown. */
  static MutableComponent keybind(String name) {
    return new MutableComponent(null, null, name, new Object[0]);
  }
}
