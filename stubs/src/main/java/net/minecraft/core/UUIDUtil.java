// Stand-in for Minecraft's UUIDUtil (net.minecraft.core): only the members the Polis mods call.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public final class UUIDUtil {
  public static final com.mojang.serialization.Codec<UUID> CODEC = null;
  public static final net.minecraft.network.codec.StreamCodec<io.netty.buffer.ByteBuf, UUID> STREAM_CODEC = null;
}
