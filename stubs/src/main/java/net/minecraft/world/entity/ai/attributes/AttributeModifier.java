// Stand-in for Minecraft's AttributeModifier (net.minecraft.world.entity.ai.attributes): only the members the Polis mods call.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.*;

public record AttributeModifier(net.minecraft.resources.ResourceLocation id, double amount, Operation operation) {
  /**
   * Minecraft also has ADD_MULTIPLIED_BASE.
   */
  public enum Operation { ADD_VALUE, ADD_MULTIPLIED_TOTAL }
}
