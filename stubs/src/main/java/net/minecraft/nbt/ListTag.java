// Stand-in for Minecraft's ListTag (net.minecraft.nbt): only the members the Polis mods call.
package net.minecraft.nbt;

import java.util.*;
import java.util.function.*;

public class ListTag implements Tag {
  public int size() { throw new UnsupportedOperationException(); }
  public CompoundTag getCompound(int i) { throw new UnsupportedOperationException(); }
}
