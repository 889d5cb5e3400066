// Stand-in for Minecraft's MutableComponent (net.minecraft.network.chat): only the members the Polis mods call.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.*;

public class MutableComponent implements Component {
  public String getString() { throw new UnsupportedOperationException(); }
  public MutableComponent copy() { throw new UnsupportedOperationException(); }
  public MutableComponent withStyle(net.minecraft.ChatFormatting f) { throw new UnsupportedOperationException(); }
  public MutableComponent append(String s) { throw new UnsupportedOperationException(); }
  public MutableComponent append(Component c) { throw new UnsupportedOperationException(); }
}
