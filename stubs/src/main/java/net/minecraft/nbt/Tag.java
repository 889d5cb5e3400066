// Stand-in for Minecraft's Tag (NBT): a value of saved data, and the type ids a list is read by.
package net.minecraft.nbt;

public interface Tag {
  byte TAG_COMPOUND = 10;

  Tag copy();
}
