// Stand-in for Minecraft's HolderLookup (net.minecraft.core): only the members the Polis mods call.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public interface HolderLookup<T> {
  interface Provider {}
}
