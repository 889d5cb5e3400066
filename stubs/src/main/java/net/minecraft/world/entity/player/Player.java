// Stand-in for Minecraft's Player: a living body with a profile, an inventory and item cooldowns, that strikes with a player-attack source and is shown lines; Better Combat's combo count on it.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;

public abstract class Player extends net.minecraft.world.entity.LivingEntity {
  /** What a vanilla critical hit multiplies by. */
  private static final float CRIT = 1.5f;
  /** Ticks a disabled shield stays down; in the game the mixin ShieldDownForBreakTicks puts the guard's breakTicks here. */
  private static final int SHIELD_DOWN_TICKS = 100;

  public InventoryMenu inventoryMenu;
  /** The menu open now: the player's own inventory when none other is. */
  public net.minecraft.world.inventory.AbstractContainerMenu containerMenu;
  private final com.mojang.authlib.GameProfile profile;
  private final Inventory inventory = new Inventory(this);
  private final net.minecraft.world.item.ItemCooldowns cooldowns = new net.minecraft.world.item.ItemCooldowns();
  private int attackStrengthTicker;
  private float exhaustion;
  /** Ticks asleep before a player counts as sound asleep. */
  private static final int DEEP_SLEEP = 100;
  private int sleepCounter;
  private final List<Component> shown = new ArrayList<>();
  /** Which attack of the weapon's combo Better Combat has the player on; its mixin makes the server's and the client's players PlayerAttackProperties. */
  private int comboCount;

  protected Player(Level level, com.mojang.authlib.GameProfile profile) {
    super(EntityType.PLAYER, level);
    this.profile = profile;
    setUUID(profile.getId());
    inventoryMenu = new InventoryMenu(inventory);
    containerMenu = inventoryMenu;
    getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1.0);
    getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.1);
  }

  /** The swing and the cooldowns run on; a sleeper sleeps on, by day too, only when CanContinueSleepingEvent allows. */
  @Override
  public void tick() {
    super.tick();
    attackStrengthTicker++;
    cooldowns.tick();
    if (!isSleeping()) return;
    sleepCounter = Math.min(DEEP_SLEEP, sleepCounter + 1);
    var problem = level() instanceof net.minecraft.server.level.ServerLevel sl && sl.isDay() ? BedSleepingProblem.NOT_POSSIBLE_NOW : null;
    if (!NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.CanContinueSleepingEvent(this, problem)).mayContinueSleeping()) stopSleeping();
  }

  /** An item on cooldown is not raised. */
  @Override
  public void startUsingItem(net.minecraft.world.InteractionHand hand) {
    if (!cooldowns.isOnCooldown(getItemInHand(hand).getItem())) super.startUsingItem(hand);
  }

  public com.mojang.authlib.GameProfile getGameProfile() {
    return profile;
  }

  @Override
  public Component getName() {
    return new Name(profile.getName());
  }

  public Inventory getInventory() {
    return inventory;
  }

  /** Closes the open menu: the player's own inventory is the open one again. */
  public void closeContainer() {
    containerMenu = inventoryMenu;
  }

  @Override
  public ItemStack getItemBySlot(EquipmentSlot s) {
    return inventory.getItem(inventory.slotOf(s));
  }

  @Override
  public void setItemSlot(EquipmentSlot s, ItemStack stack) {
    inventory.setItem(inventory.slotOf(s), stack);
  }

  @Override
  public ItemStack getOffhandItem() {
    return inventory.getItem(Inventory.OFFHAND);
  }

  @Override
  public void setOffhandItem(ItemStack stack) {
    inventory.setItem(Inventory.OFFHAND, stack);
  }

  /**
   * A melee attack: AttackEntityEvent (cancellable), then CriticalHitEvent, told whether vanilla
   * would crit (falling, off the ground, not sprinting), then the blow with a player-attack source.
   */
  public void attack(Entity target) {
    if (NeoForge.EVENT_BUS.post(new AttackEntityEvent(this, target)).isCanceled()) return;
    // Unlike Minecraft, the damage is not scaled by how far the swing has charged.
    float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
    // Minecraft also needs a charged swing and no ladder, water, blindness or mount; only these
    // three are checked here.
    boolean vanilla = !onGround() && getDeltaMovement().y < 0 && !isSprinting();
    var crit = NeoForge.EVENT_BUS.post(new CriticalHitEvent(this, target, CRIT, vanilla));
    if (crit.isCriticalHit()) damage *= crit.getDamageMultiplier();
    // No knockback, sweep or enchantment damage follows, unlike Minecraft's attack.
    if (target.hurt(damageSources().playerAttack(this), damage)) setLastHurtMob(target);
  }

  /** Shows the message on the player's screen; kept here, as the player's client would show it. */
  public void displayClientMessage(Component c, boolean actionBar) {
    shown.add(c);
  }

  /** The messages shown on this player's screen, oldest first. */
  public List<Component> shownMessages() {
    return shown;
  }

  @Override
  public void startSleeping(net.minecraft.core.BlockPos p) {
    sleepCounter = 0;
    super.startSleeping(p);
  }

  public boolean isSleepingLongEnough() {
    return isSleeping() && sleepCounter >= DEEP_SLEEP;
  }

  public double entityInteractionRange() {
    return getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE);
  }

  public void causeFoodExhaustion(float f) {
    exhaustion = Math.min(40, exhaustion + f);
  }

  /** The next swing starts from cold. */
  public void resetAttackStrengthTicker() {
    attackStrengthTicker = 0;
  }

  public int getComboCount() {
    return comboCount;
  }

  public void setComboCount(int count) {
    comboCount = count;
  }

  /** Every player here plays in survival: no game mode is set. */
  public boolean isCreative() {
    // Fixed false here; Minecraft's answers from the player's game mode.
    return false;
  }

  /** The raised shield is knocked aside: lowered, and not raised again for a while. */
  public void disableShield() {
    cooldowns.addCooldown(getUseItem().getItem(), SHIELD_DOWN_TICKS);
    stopUsingItem();
    level().broadcastEntityEvent(this, (byte) 30);
  }

  public net.minecraft.world.item.ItemCooldowns getCooldowns() {
    return cooldowns;
  }

  public enum BedSleepingProblem { NOT_POSSIBLE_NOW }
}
