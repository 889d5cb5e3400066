// Stand-in for Minecraft's DataComponentType (net.minecraft.core.component): only the members the Polis mods call.
package net.minecraft.core.component;

import java.util.*;
import java.util.function.*;

public interface DataComponentType<T> {
  class Builder<T> {
    public Builder<T> persistent(com.mojang.serialization.Codec<T> c) { throw new UnsupportedOperationException(); }
    public Builder<T> networkSynchronized(net.minecraft.network.codec.StreamCodec<? super net.minecraft.network.RegistryFriendlyByteBuf, T> c) { throw new UnsupportedOperationException(); }
  }
}
