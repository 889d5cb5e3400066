// Stand-in for Minecraft's CompoundTag (net.minecraft.nbt): only the members the Polis mods call.
package net.minecraft.nbt;

import java.util.*;
import java.util.function.*;

public class CompoundTag implements Tag {
  public CompoundTag() {}
  public boolean getBoolean(String k) { throw new UnsupportedOperationException(); }
  public void putBoolean(String k, boolean v) { throw new UnsupportedOperationException(); }
  public CompoundTag getCompound(String k) { throw new UnsupportedOperationException(); }
  public ListTag getList(String k, int type) { throw new UnsupportedOperationException(); }
}
