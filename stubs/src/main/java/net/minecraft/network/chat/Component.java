// Stand-in for Minecraft's Component: a piece of text, written out or named by a translation key with arguments.
package net.minecraft.network.chat;

public interface Component {
  String getString();

  MutableComponent copy();

  static MutableComponent translatable(String k) {
    return new MutableComponent(k, new Object[0]);
  }

  static MutableComponent translatable(String k, Object... a) {
    return new MutableComponent(k, a);
  }

  static MutableComponent empty() {
    return new MutableComponent("", new Object[0]);
  }

  static MutableComponent keybind(String k) {
    throw new UnsupportedOperationException();
  }
}
