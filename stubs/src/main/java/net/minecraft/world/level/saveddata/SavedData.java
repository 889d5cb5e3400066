// Stand-in for Minecraft's SavedData: data a level keeps across restarts, saved when marked dirty.
package net.minecraft.world.level.saveddata;

import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
  private boolean dirty;

  public abstract CompoundTag save(CompoundTag tag, HolderLookup.Provider registries);

  public void setDirty() {
    setDirty(true);
  }

  public void setDirty(boolean dirty) {
    this.dirty = dirty;
  }

  public boolean isDirty() {
    return dirty;
  }

  /** How to make the data fresh, and how to read it back from what was saved. */
  public record Factory<T extends SavedData>(Supplier<T> constructor, BiFunction<CompoundTag, HolderLookup.Provider, T> deserializer) {}
}
