// Stand-in for Minecraft's MappedRegistry: the one registry implementation, ids kept in order of registration.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
  private final ResourceKey<? extends Registry<T>> key;
  private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
  private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

  public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
    this.key = key;
  }

  public ResourceKey<? extends Registry<T>> key() {
    return key;
  }

  /** Registers (or replaces) the value under the id and answers its holder. */
  public Holder.Reference<T> register(ResourceLocation id, T value) {
    Holder.Reference<T> holder = byId.get(id);
    if (holder == null) {
      holder = new Holder.Reference<>(ResourceKey.create(key, id));
      byId.put(id, holder);
    } else if (holder.isBound()) {
      byValue.remove(holder.value());
    }
    holder.bind(value);
    byValue.put(value, holder);
    return holder;
  }

  /** The holder under the id, made unbound when nothing is registered there yet. */
  public Holder.Reference<T> holder(ResourceLocation id) {
    return byId.computeIfAbsent(id, i -> new Holder.Reference<>(ResourceKey.create(key, i)));
  }

  /** The holder of a registered value, or null. */
  public Holder.Reference<T> wrapAsHolder(T value) {
    return byValue.get(value);
  }

  public ResourceLocation getKey(T value) {
    Holder.Reference<T> holder = byValue.get(value);
    return holder == null ? null : holder.key().location();
  }

  public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
    Holder.Reference<T> holder = byId.get(id);
    return holder != null && holder.isBound() ? Optional.of(holder) : Optional.empty();
  }

  public Optional<T> getOptional(ResourceLocation id) {
    return getHolder(id).map(Holder.Reference::value);
  }

  public boolean containsKey(ResourceLocation id) {
    return getHolder(id).isPresent();
  }

  /** Reads a registered value by its id and writes it as its id. */
  public com.mojang.serialization.Codec<T> byNameCodec() {
    return com.mojang.serialization.Codec.STRING.comapFlatMap(id -> {
      ResourceLocation at = ResourceLocation.tryParse(id);
      Optional<T> value = at == null ? Optional.empty() : getOptional(at);
      return value.map(com.mojang.serialization.DataResult::success)
          .orElseGet(() -> com.mojang.serialization.DataResult.error(() -> "Unknown registry key in " + key.location() + ": " + id));
    }, value -> getKey(value).toString());
  }

  public Iterable<Holder.Reference<T>> holders() {
    var bound = new ArrayList<Holder.Reference<T>>();
    for (var holder : byId.values()) {
      if (holder.isBound()) bound.add(holder);
    }
    return bound;
  }

  public Iterator<T> iterator() {
    // Order here is unspecified; Minecraft's registry iterates in registration order.
    return new ArrayList<>(byValue.keySet()).iterator();
  }
}
