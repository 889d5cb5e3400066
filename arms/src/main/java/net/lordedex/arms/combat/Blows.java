package net.lordedex.arms.combat;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.ArmorHurtEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.lordedex.arms.ArmsConfig;
import net.lordedex.arms.PolisArms;
import net.lordedex.arms.compat.CuriosWorn;
import net.lordedex.arms.compat.Revival;
import net.lordedex.arms.data.ArmsData;
import net.lordedex.arms.net.ArmsNet;
import net.lordedex.arms.net.ArmsPayloads;
import net.lordedex.arms.rule.DamageRule;
import net.lordedex.arms.rule.Material;
import net.lordedex.arms.rule.RollRule;
import net.lordedex.arms.rule.Tuning;
import net.lordedex.arms.rule.ZoneRule;

/**
 * Resolves incoming blows against worn cover.
 *
 * <p>The share let through is applied as the armour reduction; armour wear and the landed damage
 * are matched back to the pending hit by its damage source.
 */
public final class Blows {

  /** How many ticks a pending hit waits for its damage to land before it is forgotten. */
  private static final int KEPT_TICKS = 2;

  /**
   * Keyed by identity. The same DamageSource object links the incoming, armour and landed events;
   * an equal but separate source does not match.
   */
  private static final Map<DamageSource, Hit> PENDING = new IdentityHashMap<>();

  private Blows() {}

  /**
   * before is the damage after roll and position but before armour. tick is the level's game time
   * when the hit was recorded.
   */
  private record Hit(LivingEntity body, Strike strike, DamageRule.Resolution resolution, float before,
      EquipmentSlot slot, long tick) {}

  /**
   * Decides the blow: is there a strike at all, where it fell, through what the body answers with,
   * how much comes through, and what the armour takes.
   */
  public static void onIncoming(LivingIncomingDamageEvent event) {
    LivingEntity body = event.getEntity();
    if (body.level().isClientSide()) {
      return;
    }
    Tuning t = ArmsConfig.tuning();
    DamageSource source = event.getSource();
    Strike strike = Attacks.of(body, source, t);
    if (strike == null) {
      return;
    }
    // The cross-mod seam first: the strike as everyone who answers has rewritten it.
    strike = ArmsHooks.adjusted(body, source, strike);

    RandomSource random = body.getRandom();
    double roll = RollRule.roll(strike.spread(), random.nextDouble(), random.nextDouble());
    double position = DamageRule.positional(strike.zone(), strike.rifle(), strike.ranged(),
        behind(body, source.getEntity(), strike, t), helpless(body), t.crits());
    float base = event.getAmount();
    // Base 6 with a roll of 1.1 and a position of 1.5 gives 9.9 before armour.
    float before = (float) (base * roll * position);
    event.setAmount(before);

    Cover.Covering cover = Cover.of(body, strike.zone());
    DamageRule.Resolution resolution = DamageRule.resolve(strike.kind(), strike.pen(),
        cover == null ? null : cover.protection(), cover == null ? 1 : cover.condition(),
        random.nextDouble(), padded(body), strike.grazed(), t);

    // Only the share the rule lets through is kept, applied as the armour reduction.
    float heldBack = (float) (1 - resolution.share());
    event.addReductionModifier(DamageContainer.Reduction.ARMOR,
        (container, reduction) -> container.getNewDamage() * heldBack);

    // Every read and write of PENDING goes through this lock.
    synchronized (PENDING) {
      PENDING.put(source,
          new Hit(body, strike, resolution, before, cover == null ? null : cover.slot(),
              body.level().getGameTime()));
    }

    if (ArmsConfig.logBlows()) {
      PolisArms.LOGGER.info("polis_arms: {} struck in the {} by {} {} {} (pen {}, roll {}, x{}) -> {} {} class {}, {} of {} through",
          body.getName().getString(), strike.zone().id(), String.format("%.2f", base),
          strike.kind().id(), source.getMsgId(), Math.round(strike.pen()),
          String.format("%.3f", roll), String.format("%.2f", position), resolution.outcome(),
          cover == null ? "bare" : cover.slot(), resolution.armourClass(),
          String.format("%.2f", resolution.share()), String.format("%.2f", before));
    }
  }

  /** Wears only the covering piece, by the amount the rule asks for; other pieces take none. */
  public static void onArmourHurt(ArmorHurtEvent event) {
    Hit hit;
    synchronized (PENDING) {
      hit = PENDING.get(event.getDamageSource());
    }
    // The same source object landing on another entity is ignored.
    if (hit == null || hit.body() != event.getEntity()) {
      return;
    }
    Tuning.Effects e = ArmsConfig.tuning().effects();
    // At least 1 before scaling. With 9.9 damage and 0.5 wear per damage, floor gives 4, times the
    // rule's wear.
    float wear = (float) Math.max(1, Math.floor(hit.before() * e.wearPerDamage()))
        * (float) hit.resolution().wear();
    for (EquipmentSlot slot : event.getArmorMap().keySet()) {
      // Every other slot takes 0. With no covering slot, every piece takes 0.
      event.setNewDamage(slot, slot == hit.slot() ? wear : 0);
    }
  }

  /** Plays out a landed hit: stagger, the striker's marker, the log and the hit event. */
  public static void onLanded(LivingDamageEvent.Post event) {
    Hit hit;
    synchronized (PENDING) {
      // Removed on landing, so each hit is played out at most once. The armour event only reads
      // it.
      hit = PENDING.remove(event.getSource());
    }
    LivingEntity body = event.getEntity();
    if (hit == null || hit.body() != body) {
      return;
    }
    Tuning.Effects e = ArmsConfig.tuning().effects();
    if (hit.resolution().stagger() && e.staggerTicks() > 0 && body.isAlive()) {
      body.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, e.staggerTicks(),
          e.staggerAmplifier(), false, false, true));
    }
    // Any blocked damage reads as a shield, whatever armour the hit resolved against.
    Material material = event.getBlockedDamage() > 0 ? Material.SHIELD : Material.ofClass(hit.resolution().armourClass());
    // Hurting oneself sends no marker.
    if (event.getSource().getEntity() instanceof ServerPlayer striker && striker != body) {
      ArmsNet.toPlayer(striker, new ArmsPayloads.Marker(hit.resolution().outcome().ordinal(), material.ordinal()));
    }
    if (ArmsConfig.logBlows()) {
      PolisArms.LOGGER.info("polis_arms: {} took {} ({}, {}), {} health left", body.getName().getString(),
          String.format("%.2f", event.getNewDamage()), hit.resolution().outcome(), material,
          String.format("%.2f", body.getHealth()));
    }
    NeoForge.EVENT_BUS.post(new ArmsHitEvent(body, event.getSource(), hit.strike().zone(),
        hit.strike().kind(), hit.resolution().outcome(), material, hit.slot(), event.getNewDamage()));
  }

  /** Vanilla critical hits are turned off; the rule owns the multiplier. */
  public static void onCritical(CriticalHitEvent event) {
    event.setCriticalHit(false);
  }

  /** Forgets hits whose own application never arrived. */
  public static void onServerTick(ServerTickEvent.Post event) {
    long now = event.getServer().overworld().getGameTime();
    synchronized (PENDING) {
      if (!PENDING.isEmpty()) {
        // Either clock passing 2 ticks drops the hit: the overworld's time, or the time of the
        // level the body is in.
        PENDING.values().removeIf(hit -> now - hit.tick() > KEPT_TICKS
            || hit.body().level().getGameTime() - hit.tick() > KEPT_TICKS);
      }
    }
  }

  private static boolean behind(LivingEntity body, Entity striker, Strike strike, Tuning t) {
    double facing = ZoneRule.facing(body.yBodyRot, strike.from().x - body.getX(),
        strike.from().z - body.getZ());
    // A blow from behind counts only on a body that is not already in a fight.
    return ZoneRule.behind(facing, t.crits().backArcDegrees()) && !inFight(body, striker, t);
  }

  /** Whether the body has hurt or been hurt recently, or is a mob already targeting the striker. */
  private static boolean inFight(LivingEntity body, Entity striker, Tuning t) {
    int window = t.crits().fightWindowTicks();
    // tickCount is compared with timestamps taken on the same counter, so the window is in the
    // body's own ticks.
    int now = body.tickCount;
    if (body.getLastHurtByMob() != null && now - body.getLastHurtByMobTimestamp() < window) {
      return true;
    }
    if (body.getLastHurtMob() != null && now - body.getLastHurtMobTimestamp() < window) {
      return true;
    }
    return striker != null && body instanceof Mob mob && mob.getTarget() == striker;
  }

  private static boolean helpless(LivingEntity body) {
    if (body instanceof Player player && ModList.get().isLoaded("hardcorerevival")
        && Revival.down(player)) {
      return true;
    }
    return ArmsHooks.isHelpless(body);
  }

  /** Whether any worn armour piece or curio is tagged as padding. */
  private static boolean padded(LivingEntity body) {
    for (ItemStack worn : body.getArmorSlots()) {
      if (worn.is(ArmsData.PADDING)) {
        return true;
      }
    }
    return CuriosWorn.any(body, stack -> stack.is(ArmsData.PADDING));
  }
}
