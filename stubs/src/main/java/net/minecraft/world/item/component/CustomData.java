// Stand-in for Minecraft's CustomData: saved data of any shape that a stack carries, read as a copy.
package net.minecraft.world.item.component;

import net.minecraft.nbt.CompoundTag;

public final class CustomData {
  private final CompoundTag tag;

  private CustomData(CompoundTag tag) {
    this.tag = tag;
  }

  public static CustomData of(CompoundTag tag) {
    return new CustomData(tag.copy());
  }

  public boolean contains(String k) {
    return tag.contains(k);
  }

  public CompoundTag copyTag() {
    return tag.copy();
  }
}
