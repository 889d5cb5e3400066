// Stand-in for Minecraft's Items: the vanilla items the mods and their data name, registered by id.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class Items {
  public static final Item AIR = register("air", new Item(new Item.Properties()));
  public static final Item MACE = register("mace", new Item(new Item.Properties().durability(500)));
  public static final Item TRIDENT = register("trident", new Item(new Item.Properties().durability(250)));

  static {
    register("iron_sword", new Item(new Item.Properties().durability(250).attributes(new ItemAttributeModifiers(List.of(
        new ItemAttributeModifiers.Entry(Attributes.ATTACK_DAMAGE, new AttributeModifier(ResourceLocation.withDefaultNamespace("base_attack_damage"), 5,
            AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND))))));
    register("iron_axe", new Item(new Item.Properties().durability(250).attributes(new ItemAttributeModifiers(List.of(
        new ItemAttributeModifiers.Entry(Attributes.ATTACK_DAMAGE, new AttributeModifier(ResourceLocation.withDefaultNamespace("base_attack_damage"), 8,
            AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND))))));
    // The armour sets: each piece's durability is its share times the material's.
    String[] pieces = {"helmet", "chestplate", "leggings", "boots"};
    int[] shares = {11, 16, 15, 13};
    String[] materials = {"leather", "chainmail", "iron", "golden", "diamond", "netherite"};
    int[] factors = {5, 15, 15, 7, 33, 37};
    for (int m = 0; m < materials.length; m++) {
      for (int p = 0; p < pieces.length; p++) register(materials[m] + "_" + pieces[p], new Item(new Item.Properties().durability(shares[p] * factors[m])));
    }
    register("turtle_helmet", new Item(new Item.Properties().durability(11 * 25)));
  }

  private static Item register(String name, Item item) {
    BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
    return item;
  }
}
