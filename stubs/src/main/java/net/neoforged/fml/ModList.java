// Stand-in for NeoForge FML's ModList: which mods are present, as the loader was told.
package net.neoforged.fml;

import java.util.Set;

public class ModList {
  private static ModList current = new ModList(Set.of());

  private final Set<String> ids;

  ModList(Set<String> ids) {
    this.ids = Set.copyOf(ids);
  }

  public static ModList get() {
    return current;
  }

  static void set(ModList list) {
    current = list;
  }

  public boolean isLoaded(String id) {
    return ids.contains(id);
  }
}
