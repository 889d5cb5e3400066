package net.lordedex.arms.compat;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/**
 * Switches off Apothic Attributes' random critical strikes.
 *
 * <p>Every living entity gets modifier {@code polis_arms:no_random_crits} on its crit chance: an
 * add_multiplied_total of -1.0, which brings the total to zero.
 */
public final class CritOff {
    private static final ResourceLocation ATTRIBUTE =
            ResourceLocation.fromNamespaceAndPath("apothic_attributes", "crit_chance");

    private static final ResourceLocation MODIFIER =
            ResourceLocation.fromNamespaceAndPath("polis_arms", "no_random_crits");

    /**
     * ADD_MULTIPLIED_TOTAL multiplies the final value by (1 + amount), so -1.0 gives a factor of
     * zero. For example, 0.05 × 0 = 0, whatever other modifiers add.
     */
    private static final AttributeModifier NONE = new AttributeModifier(MODIFIER, -1.0,
            AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);

    private CritOff() {
    }

    /**
     * Strips the crit chance as the entity enters the level. Does nothing when the attribute is
     * not registered. Transient, so it is never written back to the save.
     */
    public static void onJoin(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof LivingEntity living)) return;
        // The attribute is looked up by id, so Apothic Attributes need not be installed. Without
        // it the lookup is empty and nothing happens.
        Optional<Holder.Reference<Attribute>> chance = BuiltInRegistries.ATTRIBUTE.getHolder(ATTRIBUTE);
        if (chance.isEmpty()) return;
        AttributeInstance instance = living.getAttribute(chance.get());
        // Add-or-update keyed on the same id means rejoining the level replaces the modifier
        // instead of stacking a second one.
        if (instance != null) instance.addOrUpdateTransientModifier(NONE);
    }
}
