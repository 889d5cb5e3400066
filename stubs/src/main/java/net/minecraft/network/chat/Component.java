// Stand-in for Minecraft's Component (net.minecraft.network.chat): only the members the Polis mods call.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.*;

public interface Component {
  String getString();
  MutableComponent copy();
  static MutableComponent translatable(String k) { throw new UnsupportedOperationException(); }
  static MutableComponent translatable(String k, Object... a) { throw new UnsupportedOperationException(); }
  static MutableComponent empty() { throw new UnsupportedOperationException(); }
  static MutableComponent keybind(String k) { throw new UnsupportedOperationException(); }
}
