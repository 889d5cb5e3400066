package net.lordedex.arms.make;

import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RepairItemRecipe;
import net.minecraft.world.level.Level;

/**
 * The vanilla combine of two damaged items, limited to non-gear.
 *
 * <p>This recipe declines any stack that {@link Gear#of} claims and leaves it
 * to {@link WorkshopRepairRecipe}.
 */
public final class ToolRepairRecipe extends RepairItemRecipe {

    public ToolRepairRecipe(final CraftingBookCategory category) {
        super(category);
    }

    @Override
    public boolean matches(final CraftingInput input, final Level level) {
        // Every slot is checked. A single gear stack anywhere declines the whole grid, so the
        // vanilla combine never sees gear.
        for (int i = 0; i < input.size(); i++) {
            // Any grade, any material, stamped or not: gear never goes through here.
            if (Gear.of(input.getItem(i)) != null) {
                return false;
            }
        }
        // Without gear in the grid, the vanilla rules decide as before.
        return super.matches(input, level);
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return MakeRegistries.TOOL_REPAIR.get();
    }
}
