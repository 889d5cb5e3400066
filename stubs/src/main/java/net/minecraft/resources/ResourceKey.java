// Stand-in for Minecraft's ResourceKey: an id within a named registry.
package net.minecraft.resources;

import java.util.Objects;

public class ResourceKey<T> {
  private final ResourceLocation registry;
  private final ResourceLocation location;

  private ResourceKey(ResourceLocation registry, ResourceLocation location) {
    this.registry = registry;
    this.location = location;
  }

  public static <T> ResourceKey<T> create(ResourceKey<? extends net.minecraft.core.Registry<T>> registry, ResourceLocation location) {
    // Builds a new key on each call, unlike Minecraft, which interns keys so that equal ids share
    // one instance.
    return new ResourceKey<>(registry.location, location);
  }

  /** The key that names a registry itself. */
  public static <T> ResourceKey<net.minecraft.core.Registry<T>> createRegistryKey(ResourceLocation location) {
    return new ResourceKey<>(ResourceLocation.withDefaultNamespace("root"), location);
  }

  public ResourceLocation location() {
    return location;
  }

  public ResourceLocation registry() {
    return registry;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ResourceKey<?> k && k.registry.equals(registry) && k.location.equals(location);
  }

  @Override
  public int hashCode() {
    return Objects.hash(registry, location);
  }

  @Override
  public String toString() {
    return "ResourceKey[" + registry + " / " + location + "]";
  }
}
