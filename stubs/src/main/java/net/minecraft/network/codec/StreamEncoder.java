// Stand-in for Minecraft's StreamEncoder: writes a value into a buffer.
package net.minecraft.network.codec;

public interface StreamEncoder<O, T> {
  void encode(O buf, T value);
}
