// Stand-in for Minecraft's Attributes (net.minecraft.world.entity.ai.attributes): only the members the Polis mods call.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.Holder;

public class Attributes {
  public static final Holder<Attribute> ATTACK_DAMAGE = null, ARMOR = null, ARMOR_TOUGHNESS = null, MOVEMENT_SPEED = null;
}
