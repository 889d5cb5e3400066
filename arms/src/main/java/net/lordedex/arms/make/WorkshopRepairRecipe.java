/*
 * Repairs one stamped, graded piece of gear with a repair kit in a crafting grid. The private
 * finder locates exactly one piece and one kit and rejects any grid holding anything else. The
 * mends check then requires a stamp, a kit that mends the piece's kind, enough kit uses left and a
 * piece still repairable under its budget. Assembling copies the piece and writes a repair outcome
 * drawn from its seed, while the kit comes back worn in its slot. Every step re-runs the finder on
 * the input, so nothing is shared between calls.
 */
package net.lordedex.arms.make;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

/**
 * A repair kit applied to a piece of <em>graded</em> gear in a crafting grid.
 */
public final class WorkshopRepairRecipe extends CustomRecipe {

    public WorkshopRepairRecipe(final CraftingBookCategory category) {
        super(category);
    }

    /**
     * Grid slot indices of the graded piece and the kit.
     */
    private record Pair(int piece, int kit) {
    }

    /** Exactly one graded piece and one kit, and nothing else. */
    private static Pair find(final CraftingInput input) {
        // Minus one means not yet seen. A second kit, a second piece or any other non-empty stack
        // rejects the grid at once. Example: a kit in slot 0 and a sword in slot 4 with the rest
        // empty gives Pair(4, 0).
        int piece = -1;
        int kit = -1;
        for (int i = 0; i < input.size(); i++) {
            final ItemStack stack = input.getItem(i);
            if (stack.isEmpty()) {
                continue;
            }
            if (stack.getItem() instanceof RepairKitItem) {
                if (kit >= 0) {
                    return null;
                }
                kit = i;
            } else if (Gear.graded(stack)) {
                if (piece >= 0) {
                    return null;
                }
                piece = i;
            } else {
                return null;
            }
        }
        // A grid holding only a kit, or only a piece, does not match.
        return piece >= 0 && kit >= 0 ? new Pair(piece, kit) : null;
    }

    @Override
    public boolean matches(final CraftingInput input, final Level level) {
        return mends(input);
    }

    /**
     * The piece must be stamped, the kit must mend the <em>kind</em> of the piece
     * and have enough uses left, and the piece must still be repairable.
     */
    public static boolean mends(final CraftingInput input) {
        final Pair pair = find(input);
        if (pair == null) {
            return false;
        }
        final ItemStack piece = input.getItem(pair.piece());
        final ItemStack kit = input.getItem(pair.kit());
        final Make make = Stamps.makeOf(piece);
        final MakeTuning.Repair r = MakeConfig.tuning().repair();
        // Kit uses left are its max damage minus its damage: a kit with max 64 and damage 60 has 4
        // left, so it fails when workshopKitUses is 5.
        return make != null
                && ((RepairKitItem) kit.getItem()).mends() == Gear.of(piece)
                && kit.getMaxDamage() - kit.getDamageValue() >= r.workshopKitUses()
                && RepairRule.repairable(make.baseMax(), Gear.original(piece),
                piece.getDamageValue(), r);
    }

    @Override
    public ItemStack assemble(final CraftingInput input, final HolderLookup.Provider registries) {
        final Pair pair = find(input);
        if (pair == null) {
            return ItemStack.EMPTY;
        }
        // The copy leaves the grid stack untouched and yields a single piece even from a larger
        // stack.
        final ItemStack piece = input.getItem(pair.piece()).copyWithCount(1);
        final Make make = Stamps.makeOf(piece);
        if (make == null) {
            return ItemStack.EMPTY;
        }

        // The draw is keyed on the stamp's seed, the workshop salt and the current base budget, so
        // a piece whose base budget has changed gets a different key.
        final double draw = GradeRule.uniform(make.seed(), Repairs.WORKSHOP_SALT + make.baseMax());
        Repairs.apply(piece, make, RepairRule.workshop(make.baseMax(), make.grade(), draw, MakeConfig.tuning()));
        return piece;
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(final CraftingInput input) {
        final NonNullList<ItemStack> left = NonNullList.withSize(input.size(), ItemStack.EMPTY);
        final Pair pair = find(input);
        if (pair == null) {
            return left;
        }
        // The kit stays behind, worn by its uses, unless that uses it up.
        final ItemStack kit = input.getItem(pair.kit()).copyWithCount(1);
        // When the added wear reaches the kit's max damage, the slot stays empty and the kit is
        // used up. Example: max 64, damage 60, uses 4 gives 64, which is not below 64.
        final int worn = kit.getDamageValue() + MakeConfig.tuning().repair().workshopKitUses();
        if (worn < kit.getMaxDamage()) {
            kit.setDamageValue(worn);
            left.set(pair.kit(), kit);
        }
        return left;
    }

    @Override
    public boolean canCraftInDimensions(final int width, final int height) {
        // Both the piece and the kit need a slot, so any grid with fewer than two slots cannot
        // hold the recipe.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return MakeRegistries.WORKSHOP_REPAIR.get();
    }
}
