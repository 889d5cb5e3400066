package net.lordedex.arms.make;

import java.util.Locale;

import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.neoforged.fml.ModList;
import net.lordedex.arms.ArmsConfig;
import net.lordedex.arms.combat.Attacks;
import net.lordedex.arms.compat.ScorchedGuns;
import net.lordedex.arms.data.ArmsData;

/** What the make system grades, and the one place that decides what is a piece of gear. */
public final class Gear {

    /** What a piece is counted as: a blade or other weapon, armour, or a Scorched gun. */
    public enum Kind { WEAPON, ARMOUR, GUN }

    private Gear() {}

    /** The kind of gear this piece is, or {@code null} for anything else. */
    public static Kind of(ItemStack stack) {
        // Empty stacks and anything without durability are never gear, and this happens before any
        // lookup.
        if (stack.isEmpty() || !stack.isDamageableItem()) return null;
        // A Scorched gun is its own kind, never armour or a blade.
        if (ModList.get().isLoaded("scguns") && ScorchedGuns.damageOf(stack) >= 0.0) return Kind.GUN;
        // Armour is counted as armour, never as a blade and never as nothing. The item is
        // asked first: a modded helmet is the helmet its class says it is.
        if (stack.getItem() instanceof ArmorItem || ArmsData.protectionOf(stack) != null) return Kind.ARMOUR;
        // The one wall around tools: a pickaxe, shovel or hoe is never a weapon unless the data
        // names it as one.
        if (ArmsData.weaponOf(stack) != null) return Kind.WEAPON;
        if (!stack.is(ItemTags.PICKAXES) && !stack.is(ItemTags.SHOVELS) && !stack.is(ItemTags.HOES)
                && Attacks.weaponOf(stack, ArmsConfig.tuning()) != null) return Kind.WEAPON;
        return null;
    }

    /** Whether this piece is graded: a weapon or armour. */
    public static boolean graded(ItemStack stack) {
        var kind = of(stack);
        // Guns have a kind but no grade; only weapons and armour are graded.
        return kind == Kind.WEAPON || kind == Kind.ARMOUR;
    }

    /** The durability the maker allowed, read from the item's prototype. */
    public static int original(ItemStack stack) {
        // This reads the prototype, not the stack, so a maximum changed on this stack is ignored.
        // It is 0 when the item defines no max damage.
        return stack.getPrototype().getOrDefault(DataComponents.MAX_DAMAGE, 0);
    }

    /** The piece's material path. Empty when it has none. */
    public static String material(ItemStack stack) {
        if (stack.getItem() instanceof ArmorItem armor) {
            // The path of the material's registry key, or "" when the material has no key.
            return armor.getMaterial().unwrapKey().map(key -> key.location().getPath()).orElse("");
        }
        // Only the built-in Tiers constants give a name; any other tier falls through to "".
        if (stack.getItem() instanceof TieredItem tiered && tiered.getTier() instanceof Tiers tier) {
            return tier.name().toLowerCase(Locale.ROOT);
        }
        return "";
    }
}
