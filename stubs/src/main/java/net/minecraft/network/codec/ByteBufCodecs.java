// Stand-in for Minecraft's ByteBufCodecs: the stream codecs over a netty ByteBuf that the Polis mods use (var-ints, booleans, UTF-8 strings, optionals).
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.Optional;

public interface ByteBufCodecs {
  /** An int in 1 to 5 bytes, seven bits a byte, low bits first; the top bit of a byte says another follows. */
  StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(ByteBufCodecs::writeVarInt, ByteBufCodecs::readVarInt);

  /** A long in 1 to 10 bytes, like VAR_INT. */
  StreamCodec<ByteBuf, Long> VAR_LONG = StreamCodec.of(ByteBufCodecs::writeVarLong, ByteBufCodecs::readVarLong);

  /** A boolean in one byte. */
  StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);

  /** A string as its UTF-8 byte count (a var-int) and then the bytes. */
  StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of(ByteBufCodecs::writeUtf8, ByteBufCodecs::readUtf8);

  /** A boolean saying whether a value follows, then the value by {@code c}. */
  static <B extends ByteBuf, V> StreamCodec<B, Optional<V>> optional(StreamCodec<B, V> c) {
    return StreamCodec.of((buf, value) -> {
      buf.writeBoolean(value.isPresent());
      value.ifPresent(v -> c.encode(buf, v));
    }, buf -> buf.readBoolean() ? Optional.of(c.decode(buf)) : Optional.empty());
  }

  private static void writeVarInt(ByteBuf buf, Integer value) {
    int rest = value;
    while ((rest & ~0x7F) != 0) {
      buf.writeByte((rest & 0x7F) | 0x80);
      rest >>>= 7;
    }
    buf.writeByte(rest);
  }

  private static Integer readVarInt(ByteBuf buf) {
    int value = 0;
    for (int shift = 0; shift < 35; shift += 7) {
      byte b = buf.readByte();
      value |= (b & 0x7F) << shift;
      if ((b & 0x80) == 0) return value;
    }
    throw new IllegalStateException("var-int longer than 5 bytes");
  }

  private static void writeVarLong(ByteBuf buf, Long value) {
    long rest = value;
    while ((rest & ~0x7FL) != 0) {
      buf.writeByte((int) (rest & 0x7F) | 0x80);
      rest >>>= 7;
    }
    buf.writeByte((int) rest);
  }

  private static Long readVarLong(ByteBuf buf) {
    long value = 0;
    for (int shift = 0; shift < 70; shift += 7) {
      byte b = buf.readByte();
      value |= (long) (b & 0x7F) << shift;
      if ((b & 0x80) == 0) return value;
    }
    throw new IllegalStateException("var-long longer than 10 bytes");
  }

  private static void writeUtf8(ByteBuf buf, String value) {
    // No length limit here; Minecraft's STRING_UTF8 refuses strings over 32767 characters.
    byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
    writeVarInt(buf, bytes.length);
    buf.writeBytes(bytes);
  }

  private static String readUtf8(ByteBuf buf) {
    int length = readVarInt(buf);
    if (length < 0 || length > buf.readableBytes()) throw new IllegalStateException("string of " + length + " bytes, but " + buf.readableBytes() + " are left");
    String value = buf.toString(buf.readerIndex(), length, StandardCharsets.UTF_8);
    buf.skipBytes(length);
    return value;
  }
}
