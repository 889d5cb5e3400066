// Stand-in for Minecraft's Registry (net.minecraft.core): only the members the Polis mods call.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public interface Registry<T> extends Iterable<T> {
  net.minecraft.resources.ResourceLocation getKey(T t);
  Optional<net.minecraft.core.Holder.Reference<T>> getHolder(net.minecraft.resources.ResourceLocation l);
  Optional<T> getOptional(net.minecraft.resources.ResourceLocation l);
  boolean containsKey(net.minecraft.resources.ResourceLocation l);
}
