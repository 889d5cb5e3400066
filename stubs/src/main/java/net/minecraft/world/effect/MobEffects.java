// Stand-in for Minecraft's MobEffects: the vanilla effects the mods name, registered by id.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MobEffects {
  /**
   * The colour and category go to a constructor that keeps neither, unlike Minecraft's MobEffect.
   */
  public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = BuiltInRegistries.registry(Registries.MOB_EFFECT).register(
      ResourceLocation.withDefaultNamespace("slowness"), new MobEffect(MobEffectCategory.HARMFUL, 0x8BAFE0).addAttributeModifier(Attributes.MOVEMENT_SPEED,
          ResourceLocation.withDefaultNamespace("effect.slowness"), -0.15, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
}
