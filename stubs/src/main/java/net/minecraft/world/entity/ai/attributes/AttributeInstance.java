// Stand-in for Minecraft's AttributeInstance: one attribute of one body, a base value and the modifiers on it.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
  private double base;
  private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();

  public AttributeInstance(Attribute attribute) {
    base = attribute.getDefaultValue();
  }

  public void setBaseValue(double base) {
    this.base = base;
  }

  public void addOrUpdateTransientModifier(AttributeModifier m) {
    modifiers.put(m.id(), m);
  }

  public void addTransientModifier(AttributeModifier m) {
    if (modifiers.putIfAbsent(m.id(), m) != null) throw new IllegalArgumentException("Modifier is already applied: " + m.id());
  }

  public boolean removeModifier(ResourceLocation id) {
    return modifiers.remove(id) != null;
  }

  /** The value with these modifiers and further ones (a held item's, say): added values first, then total multipliers. */
  public double getValue(Collection<AttributeModifier> more) {
    double added = base, times = 1;
    for (var group : new Collection[] {modifiers.values(), more}) {
      for (Object o : group) {
        var m = (AttributeModifier) o;
        if (m.operation() == AttributeModifier.Operation.ADD_VALUE) added += m.amount();
        else times *= 1 + m.amount();
      }
    }
    // Unclamped here; Minecraft bounds the result to the attribute's range.
    return added * times;
  }
}
