// Stand-in for Minecraft's ResourceLocation (net.minecraft.resources): only the members the Polis mods call.
package net.minecraft.resources;

import java.util.*;
import java.util.function.*;

public final class ResourceLocation implements Comparable<ResourceLocation> {
  public static ResourceLocation fromNamespaceAndPath(String a, String b) { throw new UnsupportedOperationException(); }
  public static ResourceLocation withDefaultNamespace(String a) { throw new UnsupportedOperationException(); }
  public static ResourceLocation tryParse(String a) { throw new UnsupportedOperationException(); }
  public String getPath() { throw new UnsupportedOperationException(); }
  public int compareTo(ResourceLocation o) { throw new UnsupportedOperationException(); }
}
