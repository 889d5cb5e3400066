package net.lordedex.arms.combat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.lordedex.arms.data.ArmsData;
import net.lordedex.arms.rule.Protection;
import net.lordedex.arms.rule.Zone;

/**
 * What covers a zone, and what the wearer had of it when the blow came.
 *
 * <p>A worn piece's protection is its own plus that of whatever inserts are fitted in it.
 */
public final class Cover {

  /**
   * Only these four armour slots are searched, so hand slots never count as cover.
   */
  private static final EquipmentSlot[] WORN = {
      EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

  private Cover() {}

  public record Covering(EquipmentSlot slot, ItemStack stack, Protection protection,
      double condition) {}

  /**
   * The worn piece that covers the zone. With two covering, the higher armour class wins, then the
   * better condition.
   */
  public static Covering of(LivingEntity body, Zone zone) {
    Covering best = null;
    for (EquipmentSlot slot : WORN) {
      ItemStack stack = body.getItemBySlot(slot);
      Protection here = protectionOf(stack, body.registryAccess(), zone);
      if (here == null) {
        continue;
      }
      Covering covering = new Covering(slot, stack, here, condition(stack));
      // On equal class and equal condition the earlier slot in WORN keeps its place, because
      // better requires a strictly greater value.
      if (best == null || better(covering, best)) {
        best = covering;
      }
    }
    // Null when no worn piece covers the zone.
    return best;
  }

  /**
   * What this stack covers once it is worn, or {@code null} when it never reaches the zone. Fitted
   * inserts are collected through the seam.
   */
  public static Protection protectionOf(ItemStack stack, HolderLookup.Provider registries, Zone zone) {
    Protection own = ArmsData.protectionOf(stack);
    // A piece that does not itself reach the zone gives nothing, even if its inserts would.
    if (own == null || !own.covers(zone)) {
      return null;
    }
    return Protection.over(own, fitted(stack, registries), zone);
  }

  /** Every fitted piece's protection, read through every answerer. */
  public static List<Protection> fitted(ItemStack stack, HolderLookup.Provider registries) {
    List<Protection> fitted = new ArrayList<>();
    for (ItemStack insert : ArmsHooks.fittedIn(stack, registries)) {
      Protection entry = ArmsData.protectionOf(insert);
      if (entry != null) {
        fitted.add(entry);
      }
    }
    return fitted;
  }

  /** 1 fresh, 0 spent. Items without durability read 1. */
  public static double condition(ItemStack stack) {
    // A max damage of zero or less would divide by zero or flip the sign, so such items read as
    // fresh.
    if (!stack.isDamageableItem() || stack.getMaxDamage() <= 0) {
      return 1;
    }
    // For example, 25 damage of a max of 100 reads 0.75.
    return 1 - (double) stack.getDamageValue() / stack.getMaxDamage();
  }

  private static boolean better(Covering a, Covering b) {
    int byClass = Integer.compare(a.protection().armourClass(), b.protection().armourClass());
    return byClass != 0 ? byClass > 0 : a.condition() > b.condition();
  }
}
