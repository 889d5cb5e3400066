package net.lordedex.arms.compat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/**
 * Reads the upgrade plates fitted to an ExoSuit armour piece, which are kept in the piece's
 * custom data.
 */
public final class ExoSuitPlates {
    /** The custom data key the upgrades are stored under. */
    private static final String UPGRADES = "ExoSuitUpgrades";

    private ExoSuitPlates() {
    }

    /**
     * The plates fitted to an armour piece, in stored order. Empty when the tag is absent;
     * entries that do not parse to an item are skipped.
     */
    public static List<ItemStack> fitted(ItemStack piece, HolderLookup.Provider registries) {
        CustomData data = piece.get(DataComponents.CUSTOM_DATA);
        if (data == null || !data.contains(UPGRADES)) {
            return List.of();
        }
        // copyTag works on a copy, so reading never alters the piece. A missing compound or a list
        // of the wrong type reads as empty, and the loop then runs zero times.
        ListTag upgrades = data.copyTag()
                .getCompound(UPGRADES)
                .getList("Upgrades", Tag.TAG_COMPOUND);
        List<ItemStack> found = new ArrayList<>();
        for (int i = 0; i < upgrades.size(); i++) {
            // An entry that does not parse comes back as an empty stack and is dropped below.
            ItemStack stack = ItemStack.parseOptional(registries,
                    upgrades.getCompound(i).getCompound("Item"));
            if (!stack.isEmpty()) {
                found.add(stack);
            }
        }
        return found;
    }
}
