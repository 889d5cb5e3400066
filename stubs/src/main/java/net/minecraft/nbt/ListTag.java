// Stand-in for Minecraft's ListTag: an ordered list of saved-data values.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class ListTag implements Tag {
  private final List<Tag> values = new ArrayList<>();

  public ListTag() {}

  public int size() {
    return values.size();
  }

  public boolean add(Tag t) {
    return values.add(t);
  }

  public CompoundTag getCompound(int i) {
    return values.get(i) instanceof CompoundTag c ? c : new CompoundTag();
  }

  boolean holds(int type) {
    return values.isEmpty() || type != TAG_COMPOUND || values.get(0) instanceof CompoundTag;
  }

  public ListTag copy() {
    ListTag copy = new ListTag();
    for (Tag t : values) copy.values.add(t.copy());
    return copy;
  }
}
