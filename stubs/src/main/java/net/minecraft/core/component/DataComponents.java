// Stand-in for Minecraft's DataComponents (net.minecraft.core.component): only the members the Polis mods call.
package net.minecraft.core.component;

import java.util.*;
import java.util.function.*;

public class DataComponents {
  public static final DataComponentType<Integer> MAX_DAMAGE = null;
  public static final DataComponentType<net.minecraft.world.item.component.CustomData> CUSTOM_DATA = null;
}
