// Stand-in for Minecraft's CompoundTag: named values of saved data; a missing value reads as empty.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
  private final Map<String, Object> values = new LinkedHashMap<>();

  public CompoundTag() {}

  public boolean contains(String k) {
    return values.containsKey(k);
  }

  public boolean contains(String k, int type) {
    Object v = values.get(k);
    // Only the compound type is checked here, and any present value passes for any other type,
    // whereas Minecraft needs the value's own type id to match.
    return type == TAG_COMPOUND ? v instanceof CompoundTag : v != null;
  }

  public void remove(String k) {
    values.remove(k);
  }

  public void put(String k, Tag v) {
    values.put(k, v);
  }

  public void putString(String k, String v) {
    values.put(k, v);
  }

  public void putInt(String k, int v) {
    values.put(k, v);
  }

  public void putBoolean(String k, boolean v) {
    values.put(k, v);
  }

  public String getString(String k) {
    return values.get(k) instanceof String s ? s : "";
  }

  public int getInt(String k) {
    return values.get(k) instanceof Integer i ? i : 0;
  }

  public boolean getBoolean(String k) {
    return values.get(k) instanceof Boolean b && b;
  }

  public CompoundTag getCompound(String k) {
    return values.get(k) instanceof CompoundTag c ? c : new CompoundTag();
  }

  public ListTag getList(String k, int type) {
    return values.get(k) instanceof ListTag l && l.holds(type) ? l : new ListTag();
  }

  /** The values by name, as the saved file holds them. */
  Map<String, Object> values() {
    return values;
  }

  public CompoundTag copy() {
    CompoundTag copy = new CompoundTag();
    values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.copy() : v));
    return copy;
  }
}
