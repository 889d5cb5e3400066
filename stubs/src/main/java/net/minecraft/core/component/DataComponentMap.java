// Stand-in for Minecraft's DataComponentMap (net.minecraft.core.component): only the members the Polis mods call.
package net.minecraft.core.component;

import java.util.*;
import java.util.function.*;

public interface DataComponentMap {
  <T> T getOrDefault(DataComponentType<? extends T> t, T d);
}
