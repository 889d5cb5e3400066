// Stand-in for Minecraft's MobEffect (net.minecraft.world.effect): only the members the Polis mods call.
package net.minecraft.world.effect;

import java.util.*;
import java.util.function.*;

public class MobEffect {
  protected MobEffect(MobEffectCategory c, int colour) {}
  public MobEffect addAttributeModifier(net.minecraft.core.Holder<net.minecraft.world.entity.ai.attributes.Attribute> a, net.minecraft.resources.ResourceLocation id, double amount, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation op) { throw new UnsupportedOperationException(); }
}
