// Stand-in for Minecraft's RegistryFriendlyByteBuf: the buffer play payloads are written to and read from, a view over a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

/**
 * Reads and writes the given buffer's bytes, growing it as needed, with reader and writer indices of its own
 * (starting where the given buffer's are). Netty's DuplicatedByteBuf does the delegation.
 */
@SuppressWarnings("deprecation")
public class RegistryFriendlyByteBuf extends DuplicatedByteBuf {
  public RegistryFriendlyByteBuf(ByteBuf source) {
    // No registry access here, unlike Minecraft's.
    super(source);
  }
}
