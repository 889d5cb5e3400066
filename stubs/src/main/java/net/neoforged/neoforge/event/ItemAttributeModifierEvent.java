// Stand-in for NeoForge's ItemAttributeModifierEvent: a stack's attribute modifiers, which listeners may replace, as they are read.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class ItemAttributeModifierEvent extends net.neoforged.bus.api.Event {
  private final ItemStack stack;
  private final List<ItemAttributeModifiers.Entry> modifiers;

  public ItemAttributeModifierEvent(ItemStack stack, ItemAttributeModifiers defaults) {
    this.stack = stack;
    this.modifiers = new ArrayList<>(defaults.modifiers());
  }

  public ItemStack getItemStack() {
    return stack;
  }

  public List<ItemAttributeModifiers.Entry> getModifiers() {
    return List.copyOf(modifiers);
  }

  /** Puts the modifier in place of those with its id on the attribute; false when there was none to replace. */
  public boolean replaceModifier(Holder<Attribute> a, AttributeModifier m, EquipmentSlotGroup g) {
    boolean had = modifiers.removeIf(e -> e.attribute().value() == a.value() && e.modifier().id().equals(m.id()));
    modifiers.add(new ItemAttributeModifiers.Entry(a, m, g));
    return had;
  }
}
