package net.lordedex.arms.legend;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

/**
 * A named arm — the item. Damage and speed come from its {@link Legend} as net attack values, with the
 * player's bare-hand figures taken off for the attribute modifiers.
 */
public final class LegendItem extends SwordItem {

  /** The player's bare-hand attack damage and attack speed. */
  private static final double BARE_DAMAGE = 1.0;
  /**
   * Example: NIGHTFALL's 10.9 damage and 0.8 speed become modifiers of 9.9 and -3.2. Steel adds no
   * damage bonus, so the player ends up with exactly the listed figures.
   */
  private static final double BARE_SPEED = 4.0;

  /** How far below the world's floor an item entity counts as lost to the void. */
  private static final int BELOW_FLOOR = 64;

  /** Keeps a single item entity from reporting the same loss again. */
  private static final String TOLD = "polis_arms_named_gone";

  private final Legend legend;

  public LegendItem(Legend legend) {
    this(legend, new Steel(legend.durability()));
  }

  // Tier and attributes both need the same tier, so it is passed through one parameter.
  private LegendItem(Legend legend, Steel tier) {
    super(tier, new Item.Properties()
        .rarity(Rarity.EPIC)
        .attributes(DiggerItem.createAttributes(tier,
            (float) (legend.damage() - BARE_DAMAGE),
            (float) (legend.speed() - BARE_SPEED))));
    this.legend = legend;
  }

  public Legend legend() {
    return legend;
  }

  /** No enchantment glint. */
  @Override
  public boolean isFoil(ItemStack stack) {
    return false;
  }

  /** Reports the loss when the item entity is destroyed. */
  @Override
  public void onDestroyed(ItemEntity entity) {
    super.onDestroyed(entity);
    Legends.lost(entity.getItem(), "destroyed", entity);
  }

  /**
   * Reports the loss, once, when the item entity falls far enough below the world's floor.
   */
  @Override
  public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
    // Server only. The flag lives in the entity's persistent data, so every later tick spent below
    // the floor is skipped after the first report.
    if (!entity.level().isClientSide()
        && entity.getY() < entity.level().getMinBuildHeight() - BELOW_FLOOR
        && !entity.getPersistentData().getBoolean(TOLD)) {
      entity.getPersistentData().putBoolean(TOLD, true);
      Legends.lost(stack, "void", entity);
    }
    // Returning false lets the normal item-entity update still run.
    return false;
  }

  /**
   * Iron-level mining with the legend's own durability; no attack bonus, enchantability or repair
   * material.
   */
  private record Steel(int uses) implements Tier {

    private static final float DIG_SPEED = 7.0F; // IRON

    @Override
    public int getUses() {
      return uses;
    }

    @Override
    public float getSpeed() {
      return DIG_SPEED;
    }

    @Override
    public float getAttackDamageBonus() {
      return 0.0F;
    }

    @Override
    public TagKey<Block> getIncorrectBlocksForDrops() {
      // Blocks that need better than iron drop nothing when mined with this.
      return BlockTags.INCORRECT_FOR_IRON_TOOL;
    }

    @Override
    public int getEnchantmentValue() {
      return 0;
    }

    @Override
    public Ingredient getRepairIngredient() {
      // Nothing counts as repair material for this weapon.
      return Ingredient.EMPTY;
    }
  }
}
