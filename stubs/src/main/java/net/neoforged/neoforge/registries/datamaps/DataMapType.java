// Stand-in for NeoForge's DataMapType: a kind of data attached to a registry's entries, read from data/<ns>/data_maps/.
package net.neoforged.neoforge.registries.datamaps;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class DataMapType<R, T> {
  private final ResourceLocation id;
  private final ResourceKey<Registry<R>> registryKey;
  private final Codec<T> codec;

  private DataMapType(ResourceLocation id, ResourceKey<Registry<R>> registryKey, Codec<T> codec) {
    this.id = id;
    this.registryKey = registryKey;
    this.codec = codec;
  }

  public static <T, R> Builder<T, R> builder(ResourceLocation id, ResourceKey<Registry<R>> r, Codec<T> c) {
    return new Builder<>(id, r, c);
  }

  public ResourceLocation id() {
    return id;
  }

  public ResourceKey<Registry<R>> registryKey() {
    return registryKey;
  }

  public Codec<T> codec() {
    return codec;
  }

  public static class Builder<T, R> {
    private final ResourceLocation id;
    private final ResourceKey<Registry<R>> registryKey;
    private final Codec<T> codec;

    Builder(ResourceLocation id, ResourceKey<Registry<R>> registryKey, Codec<T> codec) {
      this.id = id;
      this.registryKey = registryKey;
      this.codec = codec;
    }

    /** Synced to clients; in one process the client reads the same entries. */
    public Builder<T, R> synced(Codec<T> c, boolean mandatory) {
      // Both arguments are ignored here, so nothing is synced; NeoForge keeps the network codec
      // and mandatory flag to send the data to clients.
      return this;
    }

    public DataMapType<R, T> build() {
      return new DataMapType<>(id, registryKey, codec);
    }
  }
}
