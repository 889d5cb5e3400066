/*
 * Registers the mod's mob effects through a DeferredRegister under the polis_arms namespace. Its
 * one entry, OFF_BALANCE, is a harmful effect that cuts movement speed. register must attach the
 * register to the mod event bus, and the OFF_BALANCE holder resolves to an effect only after
 * registration has run.
 */
package net.lordedex.arms.art;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The status effects techniques leave behind.
 */
public final class ArtEffects {

    private static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, "polis_arms");

    /**
     * Pulled off balance: a harmful effect that slows movement.
     */
    public static final DeferredHolder<MobEffect, MobEffect> OFF_BALANCE = EFFECTS.register("off_balance",
            () -> new OffBalance().addAttributeModifier(Attributes.MOVEMENT_SPEED,
                    ResourceLocation.fromNamespaceAndPath("polis_arms", "off_balance"), -0.15,
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));

    private ArtEffects() {}

    public static void register(IEventBus modBus) {
        EFFECTS.register(modBus);
    }

    private static final class OffBalance extends MobEffect {

        private static final int COLOUR = 0xB08A4A;

        OffBalance() {
            super(MobEffectCategory.HARMFUL, COLOUR);
        }
    }
}
