// Stand-in for Minecraft's TagKey: a named tag of one registry.
package net.minecraft.tags;


public record TagKey<T>(net.minecraft.resources.ResourceKey<? extends net.minecraft.core.Registry<T>> registry, net.minecraft.resources.ResourceLocation location) {
  public static <T> TagKey<T> create(net.minecraft.resources.ResourceKey<? extends net.minecraft.core.Registry<T>> r, net.minecraft.resources.ResourceLocation l) {
    return new TagKey<>(r, l);
  }
}
