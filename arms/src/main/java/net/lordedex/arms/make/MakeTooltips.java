/*
 * Adds a stamped piece's maker's mark and condition to its tooltip: the grade name in the grade's
 * colour, the maker if one signed it, and the durability left as a percentage. It then adds either
 * the share of capacity lost to repairs, or a scrap-only warning once the piece is worn out.
 */
package net.lordedex.arms.make;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/** the maker's mark and the listed condition; all copy is translatable. */
public final class MakeTooltips {
    private MakeTooltips() {}

    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        Make make = Stamps.makeOf(stack);
        // unstamped items get no lines.
        if (make == null) return;

        List<Component> lines = event.getToolTip();
        MutableComponent grade = Component.translatable(key(make.grade())).withStyle(colour(make.grade()));
        // with a maker, the grade is set inside the made-by line; otherwise the grade stands
        // alone.
        lines.add(make.maker().isPresent()
                ? Component.translatable("polis_arms.make.made_by", grade, make.maker().get().name())
                .withStyle(ChatFormatting.GRAY)
                : grade);

        // a floor of one keeps the division defined for stacks with no maximum damage; a maximum
        // of 250 with 50 damage shows 80.
        int maxDamage = Math.max(1, stack.getMaxDamage());
        long condition = Math.round(100.0 * (maxDamage - stack.getDamageValue()) / maxDamage);
        int original = Gear.original(stack);
        if (RepairRule.wornOut(make.baseMax(), original, MakeConfig.tuning().repair())) {
            lines.add(Component.translatable("polis_arms.make.condition", condition).withStyle(ChatFormatting.GRAY));
            lines.add(Component.translatable("polis_arms.make.scrap_only").withStyle(ChatFormatting.RED));
            return;
        }
        // capacity lost to repairs, measured against the original: an original of 250 with a
        // stamped 200 shows 20, and no original shows nothing lost.
        long lost = original <= 0 ? 0 : Math.round(100.0 * (original - make.baseMax()) / original);
        lines.add((lost > 0
                ? Component.translatable("polis_arms.make.condition_worn", condition, lost)
                : Component.translatable("polis_arms.make.condition", condition))
                .withStyle(ChatFormatting.GRAY));
    }

    public static String key(Grade grade) {
        return switch (grade) {
            case CRUDE -> "polis_arms.grade.crude";
            case STANDARD -> "polis_arms.grade.standard";
            case FINE -> "polis_arms.grade.fine";
            case MASTERWORK -> "polis_arms.grade.masterwork";
        };
    }

    private static ChatFormatting colour(Grade grade) {
        return switch (grade) {
            case CRUDE -> ChatFormatting.GRAY;
            case STANDARD -> ChatFormatting.WHITE;
            case FINE -> ChatFormatting.AQUA;
            case MASTERWORK -> ChatFormatting.GOLD;
        };
    }
}
