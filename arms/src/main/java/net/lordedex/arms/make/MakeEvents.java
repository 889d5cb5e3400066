/*
 * Applies the make system's quality to gear through game events: attribute listings are rescaled
 * by a stack's stamp multiplier (and, for weapons, its condition), and gear is stamped when
 * crafted, when worn by a freshly spawned mob, or when found unstamped in a player's inventory
 * scan. The anvil and grindstone are kept from combining gear. The handlers share no state of
 * their own; they read and write the stamp on the stack through Stamps and take their numbers from
 * MakeConfig.tuning().
 */
package net.lordedex.arms.make;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.GrindstoneEvent;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.lordedex.api.PolisApi;
import net.lordedex.arms.combat.Cover;

/** every quality effect, hung off the NeoForge bus. */
public final class MakeEvents {
    private MakeEvents() {}

    /**
     * id of the vanilla modifier that carries a weapon's attack damage as damage above the bare
     * hand, which is why scale treats it apart.
     */
    private static final ResourceLocation BASE_ATTACK =
            ResourceLocation.withDefaultNamespace("base_attack_damage");
    private static final double BARE_ATTACK = 1.0; // unarmed strike damage - never scaled

    /** scale the attack and armour a piece shows - the slot listing, the tooltip and the real guard. */
    public static void onAttributes(ItemAttributeModifierEvent event) {
        ItemStack stack = event.getItemStack();
        // items with no durability carry no quality and keep their vanilla attributes.
        if (!stack.isDamageableItem()) return;
        Gear.Kind kind = Gear.of(stack);

        if (kind == Gear.Kind.WEAPON) {
            // a weapon's damage falls with its condition as well as its stamp; armour is scaled by
            // the stamp alone, and only once it has been stamped.
            double mult = Stamps.multiplier(stack)
                    * GradeRule.conditionFactor(Cover.condition(stack), MakeConfig.tuning().condition());
            scale(event, Attributes.ATTACK_DAMAGE, mult, true);
        } else if (kind == Gear.Kind.ARMOUR && Stamps.makeOf(stack) != null) {
            double mult = Stamps.multiplier(stack);
            scale(event, Attributes.ARMOR, mult, false);
            scale(event, Attributes.ARMOR_TOUGHNESS, mult, false);
        }
    }

    /** rescale one attribute, leaving the base that belongs to the fist. */
    private static void scale(ItemAttributeModifierEvent event, Holder<Attribute> attribute,
                              double multiplier, boolean leaveFist) {
        if (multiplier == 1.0) return; // nothing to rescale
        // the loop walks a copy, so replacing modifiers on the event does not disturb the list
        // being iterated.
        List<ItemAttributeModifiers.Entry> rebuilt = new ArrayList<>(event.getModifiers());
        for (ItemAttributeModifiers.Entry entry : rebuilt) {
            AttributeModifier modifier = entry.modifier();
            // only flat additions on the chosen attribute are rescaled; other operations are left
            // as they are.
            if (!entry.attribute().equals(attribute)
                    || modifier.operation() != AttributeModifier.Operation.ADD_VALUE) continue;

            double value = modifier.amount();
            if (!leaveFist || !modifier.id().equals(BASE_ATTACK)) {
                value *= multiplier;
            } else {
                // the base attack amount is damage above the bare hand, so the whole strike is
                // scaled and the hand taken back off: a sword adding 6 hits for 7, and at 1.1
                // gives (1 + 6) * 1.1 - 1 = 6.7, a strike of 7.7, where scaling 6 alone would give
                // 7.6.
                value = (BARE_ATTACK + modifier.amount()) * multiplier - BARE_ATTACK;
            }
            AttributeModifier scaled = new AttributeModifier(modifier.id(), value, modifier.operation());
            // the replacement keeps the modifier's id and slot so it takes the place of the
            // original entry.
            event.replaceModifier(attribute, scaled, entry.slot());
        }
    }

    /** a maker who signs the piece they turn out gets the maker's mark. */
    public static void onCrafted(PlayerEvent.ItemCraftedEvent event) {
        Player player = event.getEntity();
        // stamping happens on the server only; clients receive the synced component.
        if (player.level().isClientSide()) return;
        ItemStack crafted = event.getCrafting();
        Stamps.stamp(crafted, Process.CRAFTING, player, player.getRandom());

        // a workshop repair in the crafting grid counts on the smith's record
        if (player instanceof ServerPlayer smith && !(player instanceof FakePlayer)
                && event.getInventory() instanceof CraftingContainer grid
                && WorkshopRepairRecipe.mends(grid.asCraftInput())) {
            PolisApi.records().gearRepaired(smith.getUUID());
        }
    }

    /** every few ticks, stamp unmarked gear in the inventory and refresh the rest. */
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;
        // scans once every scanTicks ticks, 20 by default, so once a second; scanTicks must be
        // positive.
        if (player.tickCount % MakeConfig.tuning().scanTicks() != 0) return;
        Inventory inventory = player.getInventory();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (stack.isEmpty() || !stack.isDamageableItem()) continue;
            // an unmarked piece is stamped as crafted by the player holding it; a marked one is
            // refreshed.
            if (Stamps.makeOf(stack) == null) {
                Stamps.stamp(stack, Process.CRAFTING, player, player.getRandom());
            } else {
                Stamps.refresh(stack);
            }
        }
    }

    /** gear a freshly spawned mob wears is stamped as found. */
    public static void onJoin(EntityJoinLevelEvent event) {
        // only first spawns are stamped, so a mob loaded from disk does not have its gear rolled
        // again.
        if (event.loadedFromDisk() || event.getLevel().isClientSide()) return;
        if (!(event.getEntity() instanceof Mob mob)) return;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = mob.getItemBySlot(slot);
            if (!stack.isEmpty() && stack.isDamageableItem()) {
                // found gear has no maker and rolls from the mob's own random.
                Stamps.stamp(stack, Process.FOUND, null, mob.getRandom());
            }
        }
    }

    /** the anvil may not combine gear with anything. */
    public static void onAnvil(AnvilUpdateEvent event) {
        // with the right slot empty the anvil still renames a piece.
        if (event.getRight().isEmpty()) return;
        if (Gear.of(event.getLeft()) != null) event.setCanceled(true);
    }

    /** stamps and durability belong to the smithy. */
    public static void onGrindstone(GrindstoneEvent.OnPlaceItem event) {
        ItemStack top = event.getTopItem();
        ItemStack bottom = event.getBottomItem();
        if (top.isEmpty() || bottom.isEmpty()) return;
        // a single piece alone in the grindstone passes; only a pair with gear in it is stopped.
        if (Gear.of(top) != null || Gear.of(bottom) != null) event.setCanceled(true);
    }
}
