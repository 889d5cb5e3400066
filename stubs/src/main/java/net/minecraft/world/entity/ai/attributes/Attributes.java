// Stand-in for Minecraft's Attributes: the game's attributes the mods read or modify, registered by id.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Attributes {
  public static final Holder<Attribute> ATTACK_DAMAGE = register("generic.attack_damage", 2.0);
  public static final Holder<Attribute> ATTACK_SPEED = register("generic.attack_speed", 4.0);
  public static final Holder<Attribute> ARMOR = register("generic.armor", 0.0);
  public static final Holder<Attribute> ARMOR_TOUGHNESS = register("generic.armor_toughness", 0.0);
  public static final Holder<Attribute> MOVEMENT_SPEED = register("generic.movement_speed", 0.7);
  public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = register("player.entity_interaction_range", 3.0);

  private static Holder<Attribute> register(String name, double base) {
    // Unlike Minecraft's own attributes, which are ranged, these set no bounds, so no value is
    // clamped (armour's 0 to 30, say).
    return BuiltInRegistries.ATTRIBUTE.register(ResourceLocation.withDefaultNamespace(name), new Attribute("attribute.name." + name, base));
  }
}
