// Stand-in for NeoForge's ItemAttributeModifierEvent (net.neoforged.neoforge.event): only the members the Polis mods call.
package net.neoforged.neoforge.event;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class ItemAttributeModifierEvent extends net.neoforged.bus.api.Event {
  public net.minecraft.world.item.ItemStack getItemStack() { throw new UnsupportedOperationException(); }
  public List<ItemAttributeModifiers.Entry> getModifiers() { throw new UnsupportedOperationException(); }
  public boolean replaceModifier(net.minecraft.core.Holder<net.minecraft.world.entity.ai.attributes.Attribute> a, net.minecraft.world.entity.ai.attributes.AttributeModifier m, net.minecraft.world.entity.EquipmentSlotGroup g) { throw new UnsupportedOperationException(); }
}
