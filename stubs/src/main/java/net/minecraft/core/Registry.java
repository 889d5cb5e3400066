// Stand-in for Minecraft's Registry: ids to values, with a holder for each.
package net.minecraft.core;

import java.util.Optional;

public interface Registry<T> extends Iterable<T> {
  net.minecraft.resources.ResourceLocation getKey(T t);

  Optional<net.minecraft.core.Holder.Reference<T>> getHolder(net.minecraft.resources.ResourceLocation l);

  Optional<T> getOptional(net.minecraft.resources.ResourceLocation l);

  boolean containsKey(net.minecraft.resources.ResourceLocation l);

  /** The value under that id, or null. */
  default T get(net.minecraft.resources.ResourceLocation l) {
    return getOptional(l).orElse(null);
  }
}
