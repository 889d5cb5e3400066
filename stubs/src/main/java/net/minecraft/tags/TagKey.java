// Stand-in for Minecraft's TagKey (net.minecraft.tags): only the members the Polis mods call.
package net.minecraft.tags;

import java.util.*;
import java.util.function.*;

public record TagKey<T>(net.minecraft.resources.ResourceKey<? extends net.minecraft.core.Registry<T>> registry, net.minecraft.resources.ResourceLocation location) {
  public static <T> TagKey<T> create(net.minecraft.resources.ResourceKey<? extends net.minecraft.core.Registry<T>> r, net.minecraft.resources.ResourceLocation l) { throw new UnsupportedOperationException(); }
}
