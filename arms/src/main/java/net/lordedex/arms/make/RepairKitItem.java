/*
 * Implements the field repair kits: right-clicking a kit onto a gear slot mends that piece when
 * the kit suits its kind. Stamped gear goes through RepairRule.field with a loss drawn from the
 * make's seed and is written back through Repairs, while mendGun handles guns from their current
 * maximum with a random draw. On the server each repair costs the kit one point of durability,
 * counts on the player's record and plays a sound, and every refusal or result is shown on the
 * action bar.
 */
package net.lordedex.arms.make;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.lordedex.api.PolisApi;

/** the field kit: right click a piece to work its kind's amount back. */
public final class RepairKitItem extends Item {
    /**
     * the gear kind this kit mends: WEAPON for the whetstone, ARMOUR for the armourer's kit.
     */
    private final Gear.Kind mends;

    public RepairKitItem(Properties props, Gear.Kind mends) {
        super(props);
        this.mends = mends;
    }

    public Gear.Kind mends() {
        return mends;
    }

    @Override
    public boolean overrideStackedOnOther(ItemStack kit, Slot slot, ClickAction action, Player player) {
        // only a right click claims the slot; any other action falls back to the vanilla handling.
        if (action != ClickAction.SECONDARY) return false;
        ItemStack piece = slot.getItem();
        Gear.Kind kind = Gear.of(piece);
        if (kind == null || !slot.allowModification(player)) return false;
        // the client claims the click too, so it skips the vanilla handling; the repair itself
        // runs only on the server.
        if (player.level().isClientSide()) return true; // claim the click on the client too

        // a gun takes only the armourer's kit; every other piece takes the kit of its own kind
        if (kind == Gear.Kind.GUN ? mends != Gear.Kind.ARMOUR : kind != mends) {
            say(player, Component.translatable("polis_arms.make.wrong_kit"), ChatFormatting.GRAY);
            return true;
        }
        if (kind == Gear.Kind.GUN) {
            mendGun(kit, slot, piece, player);
            return true;
        }
        // unstamped gear is stamped first, as crafted by the repairer, so there is a make to
        // repair.
        if (Stamps.makeOf(piece) == null) Stamps.stamp(piece, Process.CRAFTING, player, player.getRandom());
        Make make = Stamps.makeOf(piece);
        if (make == null) return true;

        MakeTuning t = MakeConfig.tuning();
        if (RepairRule.wornOut(make.baseMax(), Gear.original(piece), t.repair())) {
            say(player, Component.translatable("polis_arms.make.worn_out"), ChatFormatting.RED);
            return true;
        }
        if (piece.getDamageValue() <= 0) {
            say(player, Component.translatable("polis_arms.make.undamaged"), ChatFormatting.GRAY);
            return true;
        }

        // the loss is drawn from the piece's seed, so it is fixed for a given base capacity
        double draw = GradeRule.uniform(make.seed(), Repairs.FIELD_SALT + make.baseMax());
        // with the defaults, a draw of 0.5 loses 0.08 + 0.04 * 0.5 = 0.10, so a stamped capacity
        // of 200 becomes 180.
        RepairRule.Outcome outcome = RepairRule.field(make.baseMax(), piece.getMaxDamage(), piece.getDamageValue(),
                make.grade(), draw, t);
        Repairs.apply(piece, make, outcome);
        slot.setChanged();

        // kit wear and the record apply only to a server player in a server level.
        if (player instanceof ServerPlayer server && player.level() instanceof ServerLevel level) {
            kit.hurtAndBreak(1, level, server, item -> {});
            PolisApi.records().gearRepaired(server.getUUID());
        }
        player.level().playSound(null, player.blockPosition(),
                mends == Gear.Kind.WEAPON ? SoundEvents.GRINDSTONE_USE : SoundEvents.SMITHING_TABLE_USE,
                SoundSource.PLAYERS, 0.6f, 1.1f);
        say(player, Repairs.said(piece, outcome), ChatFormatting.GREEN);
        return true;
    }

    /** the armourer's hand over a gun: the field rule at standard grade, no maker's mark to name. */
    private static void mendGun(ItemStack kit, Slot slot, ItemStack gun, Player player) {
        MakeTuning t = MakeConfig.tuning();
        // a gun has no make, so its current maximum serves as the stamped capacity.
        int base = gun.getMaxDamage();
        if (RepairRule.wornOut(base, Gear.original(gun), t.repair())) {
            say(player, Component.translatable("polis_arms.make.worn_out"), ChatFormatting.RED);
            return;
        }
        if (gun.getDamageValue() <= 0) {
            say(player, Component.translatable("polis_arms.make.undamaged"), ChatFormatting.GRAY);
            return;
        }
        // guns draw from the player's random, so each repair rolls afresh, and they count as
        // standard grade, so the masterwork share never applies.
        RepairRule.Outcome outcome = RepairRule.field(base, base, gun.getDamageValue(), Grade.STANDARD,
                player.getRandom().nextDouble(), t);
        gun.set(DataComponents.MAX_DAMAGE, outcome.maxDamage());
        gun.setDamageValue(outcome.damage());
        slot.setChanged();

        if (player instanceof ServerPlayer server && player.level() instanceof ServerLevel level) {
            kit.hurtAndBreak(1, level, server, item -> {});
            PolisApi.records().gearRepaired(server.getUUID());
        }
        player.level().playSound(null, player.blockPosition(),
                SoundEvents.SMITHING_TABLE_USE, SoundSource.PLAYERS, 0.6f, 1.1f);
        say(player, Repairs.said(gun, outcome), ChatFormatting.GREEN);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> lines, TooltipFlag flag) {
        lines.add(Component.translatable(mends == Gear.Kind.WEAPON
                        ? "polis_arms.make.whetstone_hint" : "polis_arms.make.kit_hint")
                .withStyle(ChatFormatting.GRAY));
    }

    private static void say(Player player, Component line, ChatFormatting colour) {
        // true sends the line to the action bar instead of chat.
        player.displayClientMessage(line.copy().withStyle(colour), true);
    }
}
