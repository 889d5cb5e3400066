// Stand-in for Minecraft's ItemEntity: a stack lying in the world; it ages and expires, can be destroyed, falls out below the world, and a player who touches it picks it up.
package net.minecraft.world.entity.item;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.item.ItemExpireEvent;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;

public class ItemEntity extends net.minecraft.world.entity.Entity {
  /** Ticks a stack lies before it expires: five minutes. */
  private static final int LIFESPAN = 6000;
  /** Ticks before a dropped stack can be picked up. */
  private static final int PICKUP_DELAY = 10;
  /** How far below the world's floor a falling entity is gone. */
  private static final int BELOW_WORLD = 64;
  /** The damage a lying stack takes before it is destroyed. */
  private static final float HEALTH = 5;

  private final ItemStack stack;
  private int age, lifespan = LIFESPAN, pickupDelay;
  private boolean unlimitedLifetime;
  private float health = HEALTH;

  public ItemEntity(net.minecraft.world.level.Level l, double x, double y, double z, ItemStack s) {
    super(net.minecraft.world.entity.EntityType.ITEM, l);
    setPos(x, y, z);
    stack = s;
  }

  public ItemStack getItem() {
    return stack;
  }

  public void setUnlimitedLifetime() {
    unlimitedLifetime = true;
  }

  public void setDefaultPickUpDelay() {
    pickupDelay = PICKUP_DELAY;
  }

  /**
   * The item's own update first (it may take the tick over), then gone below the world; it ages
   * unless its lifetime is unlimited, and at its lifespan ItemExpireEvent may give it extra life or
   * it is gone; then a player it touches picks it up.
   */
  @Override
  public void tick() {
    super.tick();
    if (stack.isEmpty()) {
      discard();
      return;
    }
    if (stack.getItem().onEntityItemUpdate(stack, this)) return;
    if (getY() < level().getMinBuildHeight() - BELOW_WORLD) {
      discard();
      return;
    }
    if (pickupDelay > 0) pickupDelay--;
    if (!unlimitedLifetime && ++age >= lifespan && !level().isClientSide()) {
      int extra = NeoForge.EVENT_BUS.post(new ItemExpireEvent(this)).getExtraLife();
      if (extra <= 0) {
        discard();
        return;
      }
      lifespan += extra;
    }
    for (Player player : level().getEntitiesOfClass(Player.class, getBoundingBox().inflate(1), p -> true)) playerTouch(player);
  }

  /** A player touches the stack: once it may be picked up, it goes into their inventory and ItemEntityPickupEvent.Post tells of it. */
  public void playerTouch(Player player) {
    // No ItemEntityPickupEvent.Pre is posted here, as NeoForge does before the take.
    if (level().isClientSide() || isRemoved() || pickupDelay > 0) return;
    ItemStack original = stack.copy();
    if (!player.getInventory().add(stack)) return;
    NeoForge.EVENT_BUS.post(new ItemEntityPickupEvent.Post(player, original));
    if (stack.isEmpty()) discard();
  }

  /** Fire, lava, a cactus or a blast: the stack is destroyed once its health is spent. */
  @Override
  public boolean hurt(DamageSource source, float amount) {
    // Every source hurts here; Minecraft spares stacks that source cannot hurt, as fire-resistant
    // items in fire.
    if (level().isClientSide() || isRemoved()) return false;
    health -= amount;
    if (health <= 0) {
      stack.getItem().onDestroyed(this);
      discard();
    }
    return true;
  }
}
