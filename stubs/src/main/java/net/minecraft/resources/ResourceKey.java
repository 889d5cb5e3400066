// Stand-in for Minecraft's ResourceKey (net.minecraft.resources): only the members the Polis mods call.
package net.minecraft.resources;

import java.util.*;
import java.util.function.*;

public class ResourceKey<T> {
  public ResourceLocation location() { throw new UnsupportedOperationException(); }
  public static <T> ResourceKey<T> create(ResourceKey<? extends net.minecraft.core.Registry<T>> r, ResourceLocation l) { throw new UnsupportedOperationException(); }
}
