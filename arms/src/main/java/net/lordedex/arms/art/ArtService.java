package net.lordedex.arms.art;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.lordedex.api.PolisApi;
import net.lordedex.arms.ArmsConfig;
import net.lordedex.arms.PolisArms;
import net.lordedex.arms.combat.ArmsHooks;
import net.lordedex.arms.combat.Attacks;
import net.lordedex.arms.combat.Strike;
import net.lordedex.arms.compat.Revival;
import net.lordedex.arms.net.ArmsNet;
import net.lordedex.arms.net.ArmsPayloads;
import net.lordedex.arms.rule.DamageRule;
import net.lordedex.arms.rule.Tuning;

/**
 * Server side of techniques: reads the client's hold, picks the technique for
 * the held weapon and the situation, and lands its hits over the following
 * ticks while the player is locked in the performance and its recovery.
 */
public final class ArtService {
    /** The hold begins. */
    public static final int BEGIN = 0;
    /** The hold is released and the technique may be performed. */
    public static final int RELEASE = 1;
    /** The hold is dropped without striking. */
    public static final int CANCEL = 2;

    /** Tags the slowness put on while a technique recovers. */
    private static final ResourceLocation RECOVERY =
            ResourceLocation.fromNamespaceAndPath("polis_arms", "art_recovery");
    /** The half-angle used to find the body being aimed at. */
    private static final double AIM_HALF_ANGLE = 45.0;

    /** Per-player state, keyed by player id. */
    private static final Map<UUID, Stance> STANCES = new HashMap<>();
    /** The technique hit currently being dealt, held for the duration of the hurt call. */
    private static Dealing dealing;

    private ArtService() {
    }

    /**
     * Reads a hold phase from the client.
     *
     * @param who the player making it
     * @param in  the request
     */
    public static void request(final Player who, final ArmsPayloads.ArtRequest in) {
        // Only a server player on a running server is handled; release later reads the server's
        // tick count.
        if (!(who instanceof ServerPlayer player) || player.getServer() == null) {
            return;
        }
        ArtTuning t = ArtConfig.tuning();
        if (!t.enabled()) {
            return;
        }
        // A stance is made on the first request and lives until logout or until the player is
        // missing on a server tick.
        Stance stance = STANCES.computeIfAbsent(player.getUUID(), id -> new Stance());
        // Hold timing uses the server's clock in milliseconds, while cooldowns and hits use server
        // ticks.
        long now = net.minecraft.Util.getMillis();
        switch (in.phase()) {
            case BEGIN -> stance.holdSince = now;
            case RELEASE -> {
                long held = stance.holdSince;
                // The hold is cleared before the check, so one hold can release at most once. A
                // RELEASE with no BEGIN first sees -1 and does nothing.
                stance.holdSince = -1L;
                // A hold older than staleMillis is dropped (10,000 ms by default). ArtRule.charged
                // gets both the server-measured time and the client's reported heldMillis.
                if (held >= 0L && now - held <= t.staleMillis()
                        && ArtRule.charged(now - held, in.heldMillis(),
                                t.chargeMillis(), t.toleranceMillis())) {
                    release(player, stance, t);
                }
            }
            // CANCEL, and any phase other than BEGIN or RELEASE, drops the hold.
            default -> stance.holdSince = -1L;
        }
    }

    /** Picks the technique, checks cooldown and stamina, and starts the performance. */
    private static void release(final ServerPlayer player, final Stance stance, final ArtTuning t) {
        // No new technique starts while one is being performed or is still recovering.
        if (!player.isAlive() || player.isSpectator() || player.isUsingItem() || stance.doing != null) {
            return;
        }
        Tuning tuning = ArmsConfig.tuning();
        ItemStack weapon = player.getMainHandItem();
        Attacks.Weapon held = Attacks.weaponOf(weapon, tuning);
        if (held == null) {
            return;
        }
        boolean bc = ModList.get().isLoaded("bettercombat");
        double bcReach = bc ? BetterCombatArt.reach(player, weapon) : -1.0;
        // Better Combat's reach is used only when it is positive; otherwise the vanilla
        // interaction range applies.
        double weaponReach = bcReach > 0.0 ? bcReach : player.entityInteractionRange();

        // With all set to false this returns at most one body, the one closest to the sight line.
        List<LivingEntity> aim = inReach(player, weaponReach, AIM_HALF_ANGLE, false);
        LivingEntity target = aim.isEmpty() ? null : aim.get(0);
        // Motion is taken from last tick's position, not from the delta movement.
        Vec3 motion = player.position().subtract(player.xo, player.yo, player.zo);
        ArtContext context = ArtRule.context(
                target != null && target.isBlocking(),
                target != null && open(target),
                ArtRule.moving(motion.x, motion.z, player.isSprinting()));

        // The technique follows from the weapon's kind and the situation ahead.
        Art art = ArtRule.pick(held.kind(), context);
        if (art == null) {
            return;
        }

        long tick = player.getServer().getTickCount();
        Long last = stance.used.get(art);
        int cooldown = t.cooldownOf(art);
        if (!ArtRule.ready(last == null ? -1L : last, tick, cooldown)) {
            // Ticks left are rounded up to whole seconds at 20 ticks a second. For example, 21
            // ticks gives (21 + 19) / 20 = 2 and 20 ticks gives 1.
            long left = (ArtRule.left(last, tick, cooldown) + 19L) / 20L;
            sayAside(player, Component.translatable("polis_arms.art.not_ready",
                    Component.translatable(art.key()), left));
            return;
        }
        // Stamina is spent only after the cooldown check passes. If spending fails, no use is
        // recorded and the cooldown does not start.
        if (!ArmsHooks.spend(player, t.staminaOf(art))) {
            sayAside(player, "polis_arms.art.winded");
            return;
        }
        // The cooldown runs from the release tick, not from the hits.
        stance.used.put(art, tick);

        boolean bigHand = bc && BetterCombatArt.twoHanded(weapon);
        // The player is free once the last hit and the recovery have both passed. For example,
        // release at tick 1000, last hit at 12 and recovery 10 gives freeAt 1022.
        long freeAt = tick + art.lastHitTick() + t.recoveryOf(art);
        // The weapon is copied so the tick loop can tell whether the held item was swapped.
        stance.doing = new Performance(art, tick, weapon.copy(), bigHand, weaponReach + art.reach(), freeAt);

        // The slow lasts for the whole performance; finish removes it.
        slow(player, t.recoverySlow());
        // A lunge drives the body along the flattened look, keeping only downward
        // vertical motion; hurtMarked sends the new motion to the client.
        if (art.lunge() && player.onGround() && t.lungeBlocks() > 0.0) {
            Vec3 look = player.getLookAngle();
            Vec3 ahead = new Vec3(look.x, 0.0, look.z);
            // When looking nearly straight up or down the flattened look has no length, so there
            // is no lunge.
            if (ahead.lengthSqr() > 1.0E-6) {
                Vec3 drive = ahead.normalize()
                        .scale(ArtRule.lungeSpeed(t.lungeBlocks(), ArtRule.GROUND_FRICTION));
                player.setDeltaMovement(drive.x, Math.min(0.0, player.getDeltaMovement().y), drive.z);
                player.hurtMarked = true;
            }
        }
        if (bc) {
            animate(player, stance.doing, 0);
            SoundEvent swing = BetterCombatArt.swingSound(weapon);
            BetterCombatArt.playSwing(player, swing != null ? swing : SoundEvents.PLAYER_ATTACK_SWEEP);
        }
        sayAside(player, art.key());
        log("polis_arms: {} releases {} ({}, {} reach)", player.getName().getString(), art,
                context, String.format("%.1f", weaponReach + art.reach()));
        // The client is told the technique and how many ticks until the player is free.
        ArmsNet.toPlayer(player, new ArmsPayloads.ArtPerformed(art.ordinal(), (int) (freeAt - tick)));
        PolisApi.records().techniqueUsed(player.getUUID());
    }

    /** Lands each hit of a performance on its tick, and ends the performance after its recovery. */
    public static void onServerTick(final ServerTickEvent.Post pulse) {
        if (STANCES.isEmpty()) {
            return;
        }
        net.minecraft.server.MinecraftServer server = pulse.getServer();
        long tick = server.getTickCount();
        Iterator<Map.Entry<UUID, Stance>> it = STANCES.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, Stance> entry = it.next();
            Stance stance = entry.getValue();
            // A player no longer on the server is removed through the iterator, which avoids a
            // concurrent modification of STANCES.
            ServerPlayer player = server.getPlayerList().getPlayer(entry.getKey());
            if (player == null) {
                it.remove();
                continue;
            }
            Performance doing = stance.doing;
            if (doing == null) {
                continue;
            }
            // Death or reaching the recovery's end tick ends the performance and lifts the slow.
            if (!player.isAlive() || tick >= doing.until()) {
                finish(player, stance);
                continue;
            }
            // Hits land at windup + beat * INTERVAL_TICKS ticks after release. For example, windup
            // 8, interval 5 and 3 hits land at 8, 13 and 18.
            long at = tick - doing.started();
            Art art = doing.art();
            for (int beat = 0; beat < art.hits(); beat++) {
                long when = art.windupTicks() + (long) beat * Art.INTERVAL_TICKS;
                if (at != when) {
                    continue;
                }
                // A swapped weapon ends the remaining hits; the cooldown and
                // stamina stay spent.
                if (!ItemStack.isSameItem(doing.weapon(), player.getMainHandItem())) {
                    break;
                }
                // Tuning is read again for each hit, so a config change takes effect part-way
                // through a performance.
                strike(player, doing, ArtConfig.tuning());
                // The next beat's animation starts on this hit's tick.
                if (beat + 1 < art.hits()) {
                    animate(player, doing, beat + 1);
                }
            }
        }
    }

    /** Hits every body the technique's shape reaches and applies its effect. */
    private static void strike(final ServerPlayer player, final Performance doing, final ArtTuning t) {
        Art art = doing.art();
        List<LivingEntity> bodies = inReach(player, doing.reach(), art.shape().halfAngle(),
                art.shape().all());
        log("polis_arms: {} strikes with {} at {} bodies", player.getName().getString(), art, bodies.size());
        double attack = player.getAttributeValue(Attributes.ATTACK_DAMAGE);
        // Durability comes off the stack now in hand, not the copy kept in the performance.
        ItemStack weapon = player.getMainHandItem();
        for (LivingEntity body : bodies) {
            boolean blocked = body.isBlocking();
            boolean stunned = open(body);
            // The guard is dropped before the hurt call, so it is already down when the hit lands.
            if (blocked && (art.effect() == ArtEffect.OPENS || art.effect() == ArtEffect.DISARMS)) {
                if (art.effect() == ArtEffect.DISARMS) {
                    disarm(body, t.disarmTicks());
                } else {
                    body.stopUsingItem();
                }
            }
            // For example, attack 7, art damage 1.5, scale 1.0 and an open body with openDamage
            // 1.5 gives 7 * 1.5 * 1.0 * 1.5 = 15.75.
            float hurt = (float) (attack * art.damage() * t.damageScale()
                    * (stunned ? art.openDamage() : 1.0));
            // Clearing the hurt cooldown lets every beat land, even only a few ticks after the
            // last one.
            body.invulnerableTime = 0;
            // dealing is what adjust matches on. The finally clears it even if hurt throws, so it
            // never outlives this call.
            dealing = new Dealing(player, body, art, weapon);
            boolean hit;
            try {
                hit = body.hurt(player.damageSources().playerAttack(player), hurt);
            } finally {
                dealing = null;
            }
            // A hurt that does not land costs no exhaustion or durability and applies no effect.
            if (!hit) {
                continue;
            }
            player.setLastHurtMob(body);
            player.causeFoodExhaustion(0.1F);
            // Each body hit wears the weapon by one, so a sweep over several bodies wears it more.
            if (!weapon.isEmpty()) {
                weapon.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
            }
            switch (art.effect()) {
                // OPENS and DISARMS open the body on any landed hit, blocked or not.
                case OPENS, DISARMS -> Openings.open(body, player, t.openTicks());
                case STAGGERS -> {
                    stagger(body, t.staggerTicks());
                    Openings.open(body, player, t.openTicks());
                }
                case HOBBLES -> body.addEffect(new net.minecraft.world.effect.MobEffectInstance(
                        net.minecraft.world.effect.MobEffects.MOVEMENT_SLOWDOWN, t.staggerTicks(), 1), player);
                default -> {
                }
            }
        }
    }

    /** Reshapes the strike of a technique hit by the weapon and the technique's swing. */
    public static Strike adjust(final LivingEntity body, final DamageSource source, final Strike strike) {
        Dealing now = dealing;
        // Only the hit being dealt right now, on its own target by its own striker, is reshaped.
        // All other damage passes through unchanged.
        if (now == null || now.target() != body || source.getEntity() != now.striker()) {
            return strike;
        }
        Tuning tuning = ArmsConfig.tuning();
        Attacks.Weapon held = Attacks.weaponOf(now.weapon(), tuning);
        if (held == null) {
            return strike;
        }
        Art art = now.art();
        // The weapon's pen and the technique's pen add together. rifle, ranged, zone and from are
        // carried over from the incoming strike.
        return new Strike(
                DamageRule.kindOf(held.kind(), art.shape().swing()),
                held.pen() + art.pen(),
                DamageRule.spreadOf(held.spread(), art.shape().swing(), tuning.spread()),
                strike.rifle(), strike.ranged(), strike.zone(), false, strike.from());
    }

    /**
     * Cancels ordinary attacks while a technique is being performed.
     *
     * @param event the attack
     */
    public static void onAttack(final AttackEntityEvent event) {
        // This also covers recovery, since doing stays set until the recovery ends.
        if (performing(event.getEntity())) {
            event.setCanceled(true);
        }
    }

    /**
     * Scales the damage a performing player takes from an attacker.
     *
     * @param event the incoming damage
     */
    public static void onIncoming(LivingIncomingDamageEvent event) {
        LivingEntity victim = event.getEntity();
        // Only damage with an entity source is scaled; damage from the world is left as it is. The
        // default of 1.25 adds a quarter.
        if (!(victim instanceof Player player) || event.getSource().getEntity() == null
                || !performing(player)) {
            return;
        }
        event.setAmount((float) (event.getAmount() * ArtConfig.tuning().recoveryDamageTaken()));
    }

    /**
     * Forgets a player's state on the way out.
     *
     * @param event the logout
     */
    public static void onLogout(final PlayerEvent.PlayerLoggedOutEvent event) {
        // The tick loop also drops stances for players it cannot find.
        STANCES.remove(event.getEntity().getUUID());
    }

    /** Whether the player is performing a technique or recovering from one. */
    public static boolean performing(final Player player) {
        Stance stance = STANCES.get(player.getUUID());
        return stance != null && stance.doing != null;
    }

    /**
     * Puts the body on the back foot: a brief slow, and for a player a reset
     * attack strength.
     *
     * @param body          the body struck
     * @param durationTicks how long the slow lasts
     */
    static void stagger(final LivingEntity body, final int durationTicks) {
        // At zero or below there is neither a slow nor an attack reset.
        if (durationTicks <= 0) {
            return;
        }
        body.addEffect(new net.minecraft.world.effect.MobEffectInstance(
                net.minecraft.world.effect.MobEffects.MOVEMENT_SLOWDOWN, durationTicks, 1));
        // A struck player starts the next swing from cold.
        if (body instanceof Player struck) {
            struck.resetAttackStrengthTicker();
            // Also stop a running Better Combat attack animation.
            if (ModList.get().isLoaded("bettercombat")) {
                BetterCombatArt.interrupt(struck);
            }
        }
    }

    /**
     * Shows a line on the action bar, out of the chat log.
     *
     * @param player the reader
     * @param key    the translation key
     */
    static void sayAside(final ServerPlayer player, final String key) {
        sayAside(player, Component.translatable(key));
    }

    /**
     * Shows a line on the action bar.
     *
     * @param player the reader
     * @param line   the component
     */
    private static void sayAside(final ServerPlayer player, final Component line) {
        player.displayClientMessage(line, true);
    }

    /** Open to a technique: already opened, or a player downed under Hardcore Revival. */
    private static boolean open(final LivingEntity body) {
        if (Openings.isOpen(body)) {
            return true;
        }
        return body instanceof Player player
                && ModList.get().isLoaded("hardcorerevival")
                && Revival.down(player);
    }

    /**
     * Breaks the body's guard, and for a player puts the guarding item on cooldown.
     *
     * @param body  the body struck
     * @param ticks the guarding item's cooldown; at zero or below no cooldown is set
     */
    private static void disarm(final LivingEntity body, final int ticks) {
        // The used item is read before stopUsingItem clears it.
        ItemStack guard = body.getUseItem();
        body.stopUsingItem();
        // Only a player with a non-empty guard gets a cooldown and the break event.
        if (body instanceof Player player && !guard.isEmpty() && ticks > 0) {
            player.getCooldowns().addCooldown(guard.getItem(), ticks);
            // Tells clients the guard was broken.
            player.level().broadcastEntityEvent(player, (byte) 30);
        }
    }

    /**
     * Lists the bodies within reach and the cone ahead of the player that it can
     * see, closest to the sight line first.
     *
     * @param player    the holder
     * @param reach     how far the cone runs
     * @param halfAngle how far off the sight line a body may stand
     * @param all       whether every body counts, or only the first
     * @return the bodies found, closest to the sight line first
     */
    private static List<LivingEntity> inReach(final ServerPlayer player, final double reach,
                                              final double halfAngle, final boolean all) {
        Vec3 eye = player.getEyePosition();
        Vec3 sight = player.getViewVector(1.0F);
        double[] line = {sight.x, sight.y, sight.z};
        // The search box is one block wider than the reach, so bodies that stand partly inside the
        // reach are still found.
        AABB box = player.getBoundingBox().inflate(reach + 1.0);
        List<LivingEntity> bodies = new ArrayList<>();
        Map<LivingEntity, Double> aside = new HashMap<>();
        for (LivingEntity body : player.level().getEntitiesOfClass(LivingEntity.class, box,
                candidate -> candidate != player && candidate.isAlive() && candidate.isPickable()
                        && !candidate.isSpectator())) {
            if (player.isAlliedTo(body) || body == player.getVehicle()
                    || body.isPassengerOfSameVehicle(player)) {
                continue;
            }
            AABB bound = body.getBoundingBox();
            // The aim point is the body's height nearest to eye level, clamped to its bounding
            // box.
            double height = net.minecraft.util.Mth.clamp(eye.y, bound.minY, bound.maxY);
            double toX = body.getX() - eye.x;
            double toY = height - eye.y;
            double toZ = body.getZ() - eye.z;
            if (!ArtRule.inReach(toX, toY, toZ, line, reach,
                    bound.getXsize() / 2.0, halfAngle)) {
                continue;
            }
            // A body without line of sight is left out, even when it is inside the cone.
            if (player.hasLineOfSight(body)) {
                bodies.add(body);
                aside.put(body, ArtRule.offLine(toX, toY, toZ, line));
            }
        }
        bodies.sort(java.util.Comparator.comparingDouble(aside::get));
        // The single-body case still returns the body closest to the sight line, because the list
        // is sorted first.
        return all ? bodies : bodies.isEmpty() ? bodies : List.of(bodies.get(0));
    }

    /** Plays one hit's Better Combat animation for the player and those tracking them. */
    private static void animate(final ServerPlayer player, final Performance doing, final int beat) {
        if (!ModList.get().isLoaded("bettercombat")) {
            return;
        }
        Art art = doing.art();
        // The length is always twice the windup, so the upswing is always 0.5. For example, windup
        // 8 gives length 16. Beats after the first use INTERVAL_TICKS.
        float windup = beat == 0 ? art.windupTicks() : Art.INTERVAL_TICKS;
        float length = windup * 2.0F;
        float upswing = windup / length;
        BetterCombatArt.animate(player, art.animation(beat, doing.twoHanded()), doing.twoHanded(),
                length, upswing, doing.reach());
    }

    /** Slows the player while the technique recovers. */
    private static void slow(final ServerPlayer player, final double share) {
        AttributeInstance attribute = player.getAttribute(Attributes.MOVEMENT_SPEED);
        if (attribute == null || share <= 0.0) {
            return;
        }
        // The old modifier is removed first because adding one whose id is already present fails.
        // With ADD_MULTIPLIED_TOTAL, a share of 0.4 leaves 60% speed.
        attribute.removeModifier(RECOVERY);
        attribute.addTransientModifier(new AttributeModifier(RECOVERY, -share,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
    }

    /** Ends the performance and removes the slow. */
    private static void finish(final ServerPlayer player, final Stance stance) {
        // The performance ends even when the player has no speed attribute.
        stance.doing = null;
        AttributeInstance attribute = player.getAttribute(Attributes.MOVEMENT_SPEED);
        if (attribute != null) {
            attribute.removeModifier(RECOVERY);
        }
    }

    /**
     * The per-player state: when the hold started, the tick each technique was
     * last used, and the performance under way.
     */
    private static final class Stance {
        /**
         * -1 means no hold is in progress.
         */
        private long holdSince = -1L;
        /**
         * The value is the server tick of the last release of each technique.
         */
        private final Map<Art, Long> used = new EnumMap<>(Art.class);
        private Performance doing;
    }

    /**
     * One performance in progress, from release until recovered.
     */
    private record Performance(Art art, long started, ItemStack weapon, boolean twoHanded,
            double reach, long until) {
    }

    /**
     * The technique hit being dealt, held for the duration of the hurt call.
     *
     * @param striker the player dealing it
     * @param target  the body it is landing on
     * @param art     the technique it comes from
     * @param weapon  the weapon it is dealt with
     */
    private record Dealing(Player striker, LivingEntity target, Art art, ItemStack weapon) {
    }

    /** Logs a line when blow logging is turned on. */
    private static void log(final String line, final Object... args) {
        if (ArmsConfig.logBlows()) {
            PolisArms.LOGGER.info(line, args);
        }
    }
}
