// Stand-in for Minecraft's DiggerItem: a tiered tool, and the attack modifiers a tiered item's hand gives.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class DiggerItem extends TieredItem {
  /** The ids of the held weapon's attack damage and speed modifiers. */
  public static final ResourceLocation BASE_ATTACK_DAMAGE_ID = ResourceLocation.withDefaultNamespace("base_attack_damage");
  public static final ResourceLocation BASE_ATTACK_SPEED_ID = ResourceLocation.withDefaultNamespace("base_attack_speed");

  /**
   * Takes no mineable block tag, unlike Minecraft's.
   */
  public DiggerItem(Tier t, Properties p) {
    super(t, p);
  }

  /** Attack damage (the tier's bonus added) and attack speed, both added to the bare hand's, in the main hand. */
  public static ItemAttributeModifiers createAttributes(Tier t, float d, float s) {
    return new ItemAttributeModifiers(List.of(
        new ItemAttributeModifiers.Entry(Attributes.ATTACK_DAMAGE,
            new AttributeModifier(BASE_ATTACK_DAMAGE_ID, d + t.getAttackDamageBonus(), AttributeModifier.Operation.ADD_VALUE),
            EquipmentSlotGroup.MAINHAND),
        new ItemAttributeModifiers.Entry(Attributes.ATTACK_SPEED,
            new AttributeModifier(BASE_ATTACK_SPEED_ID, s, AttributeModifier.Operation.ADD_VALUE),
            EquipmentSlotGroup.MAINHAND)));
  }
}
