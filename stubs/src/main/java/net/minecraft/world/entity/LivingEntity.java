// Stand-in for Minecraft's LivingEntity: health, equipment and the item in use, effects, attributes, and the hurt pipeline the fight runs through.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
  /** Ticks a body shrugs off blows after one lands, and the share of them it still answers. */
  private static final int INVULNERABLE_TICKS = 20;

  public float yBodyRot;
  private float yHeadRot;
  private float health = 20;
  private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
  private ItemStack offhand = ItemStack.EMPTY;
  private ItemStack useItem = ItemStack.EMPTY;
  private net.minecraft.world.InteractionHand usedHand = net.minecraft.world.InteractionHand.MAIN_HAND;
  private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
  private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
  private LivingEntity lastHurtByMob, lastHurtMob;
  private int lastHurtByMobTimestamp, lastHurtMobTimestamp;
  private boolean dead;
  private net.minecraft.core.BlockPos sleepingPos;

  protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
    super(type, level);
  }

  @Override
  public void tick() {
    super.tick();
    if (dead && !(this instanceof net.minecraft.world.entity.player.Player)) discard();
    if (isUsingItem() && !ItemStack.isSameItem(getItemInHand(usedHand), useItem)) stopUsingItem();
    for (var it = effects.values().iterator(); it.hasNext();) {
      var effect = it.next();
      if (!effect.tick()) {
        it.remove();
        applyModifiers(effect, false);
      }
    }
  }

  @Override
  public void moveTo(double x, double y, double z, float yr, float xr) {
    super.moveTo(x, y, z, yr, xr);
    yBodyRot = yr;
    yHeadRot = yr;
  }

  public ItemStack getMainHandItem() {
    return getItemBySlot(EquipmentSlot.MAINHAND);
  }

  public ItemStack getOffhandItem() {
    return offhand;
  }

  public void setOffhandItem(ItemStack stack) {
    offhand = stack;
  }

  public ItemStack getUseItem() {
    return useItem;
  }

  public ItemStack getItemInHand(net.minecraft.world.InteractionHand hand) {
    return hand == net.minecraft.world.InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem();
  }

  /** Starts using what that hand holds (raising a shield, say), until stopped or the hand lets go of it. */
  public void startUsingItem(net.minecraft.world.InteractionHand hand) {
    if (getItemInHand(hand).isEmpty()) return;
    useItem = getItemInHand(hand);
    usedHand = hand;
  }

  public net.minecraft.world.InteractionHand getUsedItemHand() {
    return usedHand;
  }

  public ItemStack getItemBySlot(EquipmentSlot s) {
    return equipment.getOrDefault(s, ItemStack.EMPTY);
  }

  public void setItemSlot(EquipmentSlot s, ItemStack stack) {
    equipment.put(s, stack);
  }

  /** The worn pieces, feet to head. */
  public Iterable<ItemStack> getArmorSlots() {
    return List.of(getItemBySlot(EquipmentSlot.FEET), getItemBySlot(EquipmentSlot.LEGS), getItemBySlot(EquipmentSlot.CHEST), getItemBySlot(EquipmentSlot.HEAD));
  }

  public float getYHeadRot() {
    return yHeadRot;
  }

  public boolean addEffect(MobEffectInstance e) {
    return addEffect(e, null);
  }

  /** Puts the effect on, replacing a weaker or shorter one of the same kind, and tells the game bus. */
  public boolean addEffect(MobEffectInstance e, Entity src) {
    var had = effects.get(e.getEffect().value());
    if (had != null && (had.getAmplifier() > e.getAmplifier() || had.getAmplifier() == e.getAmplifier() && had.getDuration() >= e.getDuration())) return false;
    if (had != null) applyModifiers(had, false);
    effects.put(e.getEffect().value(), e);
    applyModifiers(e, true);
    NeoForge.EVENT_BUS.post(new MobEffectEvent.Added(this, e, src));
    return true;
  }

  private void applyModifiers(MobEffectInstance e, boolean on) {
    for (var m : e.getEffect().value().modifiers()) {
      var attribute = getAttribute(m.attribute());
      var each = m.modifier();
      if (on) attribute.addOrUpdateTransientModifier(new AttributeModifier(each.id(), each.amount() * (e.getAmplifier() + 1), each.operation()));
      else attribute.removeModifier(each.id());
    }
  }

  public boolean hasEffect(Holder<MobEffect> e) {
    return effects.containsKey(e.value());
  }

  public float getHealth() {
    return health;
  }

  public void setHealth(float health) {
    this.health = Math.max(0, Math.min(getMaxHealth(), health));
  }

  public float getMaxHealth() {
    return 20;
  }

  @Override
  public boolean isAlive() {
    return super.isAlive() && !dead && health > 0;
  }

  public LivingEntity getLastHurtByMob() {
    return lastHurtByMob;
  }

  public int getLastHurtByMobTimestamp() {
    return lastHurtByMobTimestamp;
  }

  public LivingEntity getLastHurtMob() {
    return lastHurtMob;
  }

  public int getLastHurtMobTimestamp() {
    return lastHurtMobTimestamp;
  }

  public void setLastHurtMob(Entity e) {
    if (e instanceof LivingEntity living) lastHurtMob = living;
    lastHurtMobTimestamp = tickCount;
  }

  public boolean isUsingItem() {
    return !useItem.isEmpty();
  }

  public void stopUsingItem() {
    useItem = ItemStack.EMPTY;
  }

  public boolean isBlocking() {
    return isUsingItem() && useItem.canPerformAction(net.neoforged.neoforge.common.ItemAbilities.SHIELD_BLOCK);
  }

  /** Whether a raised shield meets the blow: it must come from in front. */
  public boolean isDamageSourceBlocked(DamageSource s) {
    var from = s.getSourcePosition();
    if (!isBlocking() || from == null) return false;
    var look = getViewVector(1f);
    double dx = from.x - getX(), dz = from.z - getZ();
    return look.x * dx + look.z * dz > 0;
  }

  public double getAttributeValue(Holder<Attribute> a) {
    var held = new ArrayList<AttributeModifier>();
    var item = getMainHandItem();
    if (!item.isEmpty()) {
      for (var entry : item.getItem().defaultAttributes().modifiers()) {
        if (entry.attribute().value() == a.value() && entry.slot().test(EquipmentSlot.MAINHAND)) held.add(entry.modifier());
      }
    }
    return getAttribute(a).getValue(held);
  }

  public AttributeInstance getAttribute(Holder<Attribute> a) {
    return attributes.computeIfAbsent(a.value(), AttributeInstance::new);
  }

  public boolean hasLineOfSight(Entity e) {
    return e.level() == level();
  }

  public boolean isSleeping() {
    return sleepingPos != null;
  }

  /** Lies down in the bed at that place. */
  public void startSleeping(net.minecraft.core.BlockPos p) {
    sleepingPos = p;
    setPos(p.getX() + 0.5, p.getY() + 0.6875, p.getZ() + 0.5);
  }

  public void stopSleeping() {
    sleepingPos = null;
  }

  public Optional<net.minecraft.core.BlockPos> getSleepingPos() {
    return Optional.ofNullable(sleepingPos);
  }

  /**
   * The hurt pipeline: the incoming event (cancellable; amount and reductions), a raised shield, the
   * worn pieces' wear by what ArmorHurtEvent reports, the armour reduction through the container, the
   * health, LivingDamageEvent.Post, knockback, and death.
   */
  @Override
  public boolean hurt(DamageSource source, float amount) {
    if (level().isClientSide() || !isAlive() || invulnerableTime > INVULNERABLE_TICKS / 2) return false;
    var container = new DamageContainer(source, amount);
    if (NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, container)).isCanceled()) return false;
    if (container.getNewDamage() > 0 && isDamageSourceBlocked(source)) {
      var block = NeoForge.EVENT_BUS.post(new LivingShieldBlockEvent(this));
      if (!block.isCanceled()) container.setBlockedDamage(container.getNewDamage());
    }
    if (!source.is(net.minecraft.tags.DamageTypeTags.BYPASSES_ARMOR)) hurtArmour(source, container.getNewDamage());
    container.reduce(DamageContainer.Reduction.ARMOR, 0);
    float dealt = container.getNewDamage();
    Entity by = source.getEntity();
    if (by instanceof LivingEntity striker) {
      lastHurtByMob = striker;
      lastHurtByMobTimestamp = tickCount;
    }
    invulnerableTime = INVULNERABLE_TICKS;
    setHealth(health - dealt);
    NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, container));
    if (by != null && container.getBlockedDamage() <= 0) knockback(0.4, by.getX() - getX(), by.getZ() - getZ());
    if (health <= 0 && !dead && !NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) dead = true;
    return true;
  }

  /** Wears each damageable worn piece by what the event ends with; each is asked a quarter of the blow, at least 1. */
  private void hurtArmour(DamageSource source, float amount) {
    var pieces = new EnumMap<EquipmentSlot, ArmorHurtEvent.ArmorEntry>(EquipmentSlot.class);
    for (var slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
      var stack = getItemBySlot(slot);
      if (stack.isDamageableItem()) pieces.put(slot, new ArmorHurtEvent.ArmorEntry(stack, Math.max(1, amount / 4)));
    }
    if (pieces.isEmpty()) return;
    NeoForge.EVENT_BUS.post(new ArmorHurtEvent(pieces, this, source));
    pieces.forEach((slot, entry) -> entry.armorItemStack.hurtAndBreak((int) entry.newDamage, this, slot));
  }

  /** Pushed away from (dx, dz) unless the event is cancelled. */
  public void knockback(double strength, double dx, double dz) {
    var event = NeoForge.EVENT_BUS.post(new LivingKnockBackEvent(this, (float) strength, dx, dz));
    double length = Math.sqrt(event.getRatioX() * event.getRatioX() + event.getRatioZ() * event.getRatioZ());
    if (event.isCanceled() || length < 1e-6) return;
    var was = getDeltaMovement();
    setDeltaMovement(was.x / 2 - event.getRatioX() / length * event.getStrength(), onGround() ? 0.4 : was.y,
        was.z / 2 - event.getRatioZ() / length * event.getStrength());
    hurtMarked = true;
  }
}
