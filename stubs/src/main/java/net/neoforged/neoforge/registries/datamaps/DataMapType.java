// Stand-in for NeoForge's DataMapType (net.neoforged.neoforge.registries.datamaps): only the members the Polis mods call.
package net.neoforged.neoforge.registries.datamaps;

import java.util.*;
import java.util.function.*;

public final class DataMapType<R, T> {
  public static <T, R> Builder<T, R> builder(net.minecraft.resources.ResourceLocation id, net.minecraft.resources.ResourceKey<net.minecraft.core.Registry<R>> r, com.mojang.serialization.Codec<T> c) { throw new UnsupportedOperationException(); }
  public static class Builder<T, R> { public Builder<T, R> synced(com.mojang.serialization.Codec<T> c, boolean m) { throw new UnsupportedOperationException(); }
  public DataMapType<R, T> build() { throw new UnsupportedOperationException(); } }
}
