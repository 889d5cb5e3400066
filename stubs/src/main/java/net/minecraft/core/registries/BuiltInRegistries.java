// Stand-in for Minecraft's BuiltInRegistries (net.minecraft.core.registries): only the members the Polis mods call.
package net.minecraft.core.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.Registry;

public class BuiltInRegistries {
  public static final Registry<net.minecraft.world.item.Item> ITEM = null;
  public static final Registry<net.minecraft.world.entity.ai.attributes.Attribute> ATTRIBUTE = null;
  public static final Registry<net.minecraft.world.entity.EntityType<?>> ENTITY_TYPE = null;
}
