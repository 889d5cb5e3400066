// Stand-in for Minecraft's Holder: a registered value with its key, its tags and its data-map entries.
package net.minecraft.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public interface Holder<T> {
  T value();

  Optional<ResourceKey<T>> unwrapKey();

  boolean is(Holder<T> h);

  /** The data-map entry for this holder, or null. */
  default <A> A getData(DataMapType<T, A> type) {
    return unwrapKey().isPresent() && this instanceof Reference<T> r ? r.data(type) : null;
  }

  /** Whether the holder is in the tag. */
  default boolean is(TagKey<T> tag) {
    return this instanceof Reference<T> r && r.tags.contains(tag);
  }

  class Reference<T> implements Holder<T> {
    private final ResourceKey<T> key;
    private T value;
    private final Map<DataMapType<T, ?>, Object> data = new HashMap<>();
    final Set<TagKey<T>> tags = new HashSet<>();

    public Reference(ResourceKey<T> key) {
      this.key = key;
    }

    public ResourceKey<T> key() {
      return key;
    }

    public boolean isBound() {
      return value != null;
    }

    void bind(T value) {
      this.value = value;
    }

    public T value() {
      if (value == null) throw new IllegalStateException("Nothing registered under " + key);
      return value;
    }

    public Optional<ResourceKey<T>> unwrapKey() {
      return Optional.of(key);
    }

    public boolean is(Holder<T> h) {
      return h.unwrapKey().map(key::equals).orElse(false);
    }

    @SuppressWarnings("unchecked")
    <A> A data(DataMapType<T, A> type) {
      return (A) data.get(type);
    }

    /** Sets this holder's data-map entries, as the loader reads them. */
    public <A> void setData(DataMapType<T, A> type, A entry) {
      data.put(type, entry);
    }

    /** Sets this holder's tags, as the loader reads them. */
    public void setTags(Set<TagKey<T>> tags) {
      this.tags.clear();
      this.tags.addAll(tags);
    }

    @Override
    public String toString() {
      return "Reference{" + key + "}";
    }
  }
}
