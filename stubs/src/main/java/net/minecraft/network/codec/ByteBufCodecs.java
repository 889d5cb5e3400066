// Stand-in for Minecraft's ByteBufCodecs (net.minecraft.network.codec): only the members the Polis mods call.
package net.minecraft.network.codec;

import java.util.*;
import java.util.function.*;
import io.netty.buffer.ByteBuf;

public interface ByteBufCodecs {
  StreamCodec<ByteBuf, Integer> VAR_INT = null;
  StreamCodec<ByteBuf, Long> VAR_LONG = null;
  StreamCodec<ByteBuf, Boolean> BOOL = null;
  StreamCodec<ByteBuf, String> STRING_UTF8 = null;
  static <B extends ByteBuf, V> StreamCodec<B, Optional<V>> optional(StreamCodec<B, V> c) { throw new UnsupportedOperationException(); }
}
