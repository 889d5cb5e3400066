// Stand-in for Minecraft's MobEffect: a status effect, with the attribute modifiers it applies while active.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
  /** An attribute modifier the effect applies, its amount per level. */
  public record Modifier(Holder<Attribute> attribute, AttributeModifier modifier) {}

  private final List<Modifier> modifiers = new ArrayList<>();

  /**
   * Category and colour are dropped here; Minecraft keeps both.
   */
  protected MobEffect(MobEffectCategory c, int colour) {}

  public List<Modifier> modifiers() {
    return modifiers;
  }

  public MobEffect addAttributeModifier(Holder<Attribute> a, ResourceLocation id, double amount, AttributeModifier.Operation op) {
    modifiers.add(new Modifier(a, new AttributeModifier(id, amount, op)));
    return this;
  }
}
