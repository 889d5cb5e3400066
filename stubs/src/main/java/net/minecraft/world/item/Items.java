// Stand-in for Minecraft's Items: the vanilla items the mods and their data name, registered by id.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;

/**
 * Only the items below are registered here, unlike Minecraft's Items, which registers every
 * vanilla item; AIR here is a plain Item rather than the air block's item.
 */
public class Items {
  public static final Item AIR = register("air", new Item(new Item.Properties()));
  public static final Item MACE = register("mace", new Item(new Item.Properties().durability(500)));
  public static final Item TRIDENT = register("trident", new Item(new Item.Properties().durability(250)));

  static {
    // The sword and axe are plain Items here with only an attack damage modifier, whereas
    // Minecraft makes them a SwordItem and an AxeItem that also carry an attack speed modifier.
    register("iron_sword", new Item(new Item.Properties().durability(250).attributes(new ItemAttributeModifiers(List.of(
        new ItemAttributeModifiers.Entry(Attributes.ATTACK_DAMAGE, new AttributeModifier(ResourceLocation.withDefaultNamespace("base_attack_damage"), 5,
            AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND))))));
    register("iron_axe", new Item(new Item.Properties().durability(250).attributes(new ItemAttributeModifiers(List.of(
        new ItemAttributeModifiers.Entry(Attributes.ATTACK_DAMAGE, new AttributeModifier(ResourceLocation.withDefaultNamespace("base_attack_damage"), 8,
            AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND))))));
    // The armour sets: each piece's durability is its share times the material's.
    String[] pieces = {"helmet", "chestplate", "leggings", "boots"};
    int[] shares = {11, 16, 15, 13};
    String[] materials = {"leather", "chainmail", "iron", "gold", "diamond", "netherite"};
    int[] factors = {5, 15, 15, 7, 33, 37};
    for (int m = 0; m < materials.length; m++) {
      var material = material(materials[m], factors[m]);
      String prefix = materials[m].equals("gold") ? "golden" : materials[m];
      for (int p = 0; p < pieces.length; p++) register(prefix + "_" + pieces[p], armour(material, shares[p]));
    }
    register("turtle_helmet", armour(material("turtle", 25), 11));
    // What the recipes the game and the mods ship are made of, and a tool that is no weapon.
    for (String name : new String[] {"iron_ingot", "stick", "flint", "cobblestone", "leather", "string", "gold_ingot", "diamond"}) register(name, new Item(new Item.Properties()));
    register("shears", new Item(new Item.Properties().durability(238)));
  }

  private static Holder<ArmorMaterial> material(String name, int factor) {
    return BuiltInRegistries.registry(Registries.ARMOR_MATERIAL).register(ResourceLocation.withDefaultNamespace(name), new ArmorMaterial(factor));
  }

  private static Item armour(Holder<ArmorMaterial> material, int share) {
    return new ArmorItem(material, new Item.Properties().durability(share * material.value().durabilityFactor()));
  }

  private static Item register(String name, Item item) {
    BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
    return item;
  }
}
