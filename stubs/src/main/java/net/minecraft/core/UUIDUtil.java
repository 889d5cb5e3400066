// Stand-in for Minecraft's UUIDUtil: how a UUID is saved (as its text) and sent (as two longs).
package net.minecraft.core;

import java.util.UUID;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class UUIDUtil {
  /**
   * The codec saves a UUID as its text here, unlike Minecraft, which saves four ints.
   */
  public static final Codec<UUID> CODEC = Codec.STRING.comapFlatMap(UUIDUtil::read, UUID::toString);
  public static final StreamCodec<ByteBuf, UUID> STREAM_CODEC = StreamCodec.of(
      (buf, id) -> buf.writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()),
      buf -> new UUID(buf.readLong(), buf.readLong()));

  private UUIDUtil() {}

  private static DataResult<UUID> read(String text) {
    try {
      return DataResult.success(UUID.fromString(text));
    } catch (IllegalArgumentException e) {
      return DataResult.error(() -> "Not a UUID: " + text);
    }
  }
}
