package net.lordedex.arms.guard;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.lordedex.arms.ArmsConfig;
import net.lordedex.arms.art.ArtConfig;
import net.lordedex.arms.art.Openings;
import net.lordedex.arms.combat.Attacks;
import net.lordedex.arms.legend.Legends;
import net.lordedex.arms.net.ArmsPayloads;
import net.lordedex.arms.rule.WeaponKind;
import net.lordedex.arms.rule.ZoneRule;

/**
 * The server side of guarding: raising and lowering a held guard, parries and ripostes,
 * guard and shield breaks, and hyper-armour while a swing is under way.
 */
public final class Guard {

	/** Id of the movement slow worn while the guard is up. */
	private static final ResourceLocation GUARD_SLOW = ResourceLocation.fromNamespaceAndPath("polis_arms", "guard");

	/** Milliseconds per server tick. */
	private static final long TICK_MILLIS = 50;

	/** Every player's guard, by their id. */
	private static final Map<UUID, Held> GUARDS = new HashMap<>();

	/** Hyper-armour left: the moment until which each player ignores knockback. */
	private static final Map<UUID, Long> HYPER = new ConcurrentHashMap<>();

	/** Shield blocks by a blow that breaks shields, waiting for the block to go through. */
	private static final Map<UUID, Breaking> SHIELD_BREAKS = new HashMap<>();

	/** The guard state of one player. */
	private static final class Held {

		boolean up;

		WeaponKind kind;

		/** When the guard went up, in server time. */
		long pressedAt;

		/** The previous press, used to judge whether a new press opens a parry window. */
		long lastPress;

		/** Whether the raised guard can still parry. */
		boolean window;

		/** Offset between the client's stamps and server time; unset until the first press. */
		long offset = ParryRule.NO_OFFSET;

		/** Until this moment the broken guard blocks nothing. */
		long brokenUntil;

		/** Until this moment this player's next melee hit is a riposte. */
		long riposteUntil;
	}

	/** A pending shield break: who struck and on which server tick. */
	private record Breaking(Entity by, long tick) {
	}

	/**
	 * onIncoming runs at HIGHEST so the riposte boost and guard reduction are set before other
	 * listeners see the amount. afterIncoming runs at LOWEST and also receives canceled events, so
	 * it sees the final canceled state.
	 */
	public static void install(IEventBus game) {
		game.addListener(EventPriority.HIGHEST, Guard::onIncoming);
		game.addListener(EventPriority.LOWEST, true, Guard::afterIncoming);
		game.addListener(Guard::onShieldBlock);
		game.addListener(Guard::onKnockBack);
		game.addListener(Guard::onAttack);
		game.addListener(Guard::onTick);
		game.addListener(Guard::onServerTick);
		game.addListener(Guard::onLogout);
	}

	/**
	 * The guard key pressed or released by the client. A press raises the guard when the
	 * player holds a weapon that can guard and the guard is not already up; a release always
	 * lowers it.
	 */
	public static void held(Player sender, ArmsPayloads.GuardHeld held) {
		// Guard state is kept only for server players, keyed by their id.
		if (!(sender instanceof ServerPlayer player)) return;
		GuardTuning t = GuardConfig.tuning();
		// A release creates the record too, so a release before any press leaves a lowered guard
		// behind.
		Held guard = GUARDS.computeIfAbsent(player.getUUID(), id -> new Held());
		if (!held.down()) {
			lower(player, guard);
			return;
		}
		WeaponKind kind = guardKind(player, t);
		// Pressing while the guard is already up changes nothing, so holding the key never resets
		// pressedAt or reopens the window.
		if (kind == null || guard.up) return;
		long now = System.currentTimeMillis();
		// Place the press in server time, then judge whether it opens a parry window.
		ParryRule.Press press = ParryRule.press(t, now, held.stamp(), guard.offset,
				player.connection.latency());
		// The offset is carried from press to press; the first press replaces NO_OFFSET.
		guard.offset = press.offset();
		// The window is judged against the previous press before lastPress is overwritten;
		// swapping these two lines would compare the press with itself.
		guard.window = ParryRule.opensWindow(t, press.at(), guard.lastPress);
		guard.lastPress = press.at();
		guard.pressedAt = press.at();
		guard.kind = kind;
		guard.up = true;
		AttributeInstance speed = player.getAttribute(Attributes.MOVEMENT_SPEED);
		// The slow is a multiplier on total speed, so a guardSlow of 0.3 leaves 70% speed. Reusing
		// the id replaces rather than stacks it on every raise.
		if (speed != null && t.guardSlow() > 0.0) {
			speed.addOrUpdateTransientModifier(new AttributeModifier(GUARD_SLOW, -t.guardSlow(),
					AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
		}
	}

	/** Lowers the guard on an outgoing blow. */
	public static void swung(ServerPlayer player) {
		Held guard = GUARDS.get(player.getUUID());
		if (guard != null && guard.up) lower(player, guard);
	}

	/**
	 * A swing begins: a real swing lowers the guard, and a weapon with hyper-armour ignores
	 * knockback for part of the swing.
	 */
	public static void swingStarted(ServerPlayer player, float swingTicks) {
		// Only a swing with a positive length lowers the guard.
		if (swingTicks > 0.0F) swung(player);
		GuardTuning t = GuardConfig.tuning();
		Attacks.Weapon weapon = Attacks.weaponOf(player.getMainHandItem(), ArmsConfig.tuning());
		boolean armed = ParryRule.hyperArmour(t, weapon == null ? null : weapon.kind())
				|| (t.hyperArmour() && Legends.hyper(player.getMainHandItem()));
		int ticks = armed ? ParryRule.hyperTicks(t, swingTicks) : 0;
		if (ticks <= 0) {
			// No hyper-armour for this swing; clear any left over from the last one.
			HYPER.remove(player.getUUID());
			return;
		}
		// This is a wall-clock deadline: 6 ticks becomes now plus 300 ms.
		HYPER.put(player.getUUID(), System.currentTimeMillis() + ticks * TICK_MILLIS);
	}

	/**
	 * Incoming damage against ripostes, shields and guards: a riposte hits harder, a shield
	 * block by a breaking blow is remembered, a hit met inside the window is parried, and any
	 * other hit on a raised guard in front is reduced and may break the guard.
	 */
	public static void onIncoming(LivingIncomingDamageEvent event) {
		LivingEntity body = event.getEntity();
		if (body.level().isClientSide()) return;
		GuardTuning t = GuardConfig.tuning();
		DamageSource source = event.getSource();
		long now = System.currentTimeMillis();
		LivingEntity striker = melee(source);
		// A riposte hits harder and cannot be parried.
		boolean parryable = true;
		// This runs before the check that the target is a player, so a riposte is spent and
		// boosted against mobs as well.
		if (striker instanceof ServerPlayer strikingPlayer) {
			Held theirs = GUARDS.get(strikingPlayer.getUUID());
			if (theirs != null && theirs.riposteUntil > now) {
				// Spent on the first hit.
				theirs.riposteUntil = 0;
				parryable = false;
				// The guard share below is taken from this boosted amount; a riposte cannot be
				// parried but can still be reduced by a raised guard.
				event.setAmount(event.getAmount() * (float) t.riposte());
			}
		}
		if (!(body instanceof ServerPlayer player) || player.isCreative() || player.isSpectator()) return;

		// A vanilla shield block takes precedence over the held guard. The amount is left to the
		// shield, and only a pending break is recorded.
		if (player.isBlocking() && player.isDamageSourceBlocked(source)) {
			shield(player, striker);
			return;
		}
		Held guard = GUARDS.get(player.getUUID());
		// A broken guard, a non-melee hit or a striker outside the front arc leaves the damage
		// untouched.
		if (striker == null || guard == null || !guard.up || guard.brokenUntil > now
				|| !inFront(player, striker, t)) return;
		ParryRule.Outcome outcome = ParryRule.meet(t, now, guard.pressedAt, guard.window, parryable,
				Legends.parryMillis(player.getMainHandItem()));
		if (outcome == ParryRule.Outcome.PARRY) {
			parry(event, player, guard, striker, t, now);
			return;
		}
		// With a share of 0.6, a hit of 10 becomes 4.
		double share = ParryRule.share(t, guard.kind);
		event.setAmount((float) (event.getAmount() * (1.0 - share)));
		player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
				SoundEvents.SHIELD_BLOCK, SoundSource.PLAYERS, 0.8F, 1.4F);
		// A guard breaks only against a breaking weapon kind or a shield bash.
		if (ParryRule.breaks(kindOf(striker), bash(striker))) breakGuard(player, guard, striker, t, now);
	}

	/** Applies a pending shield break once the hit has been canceled. */
	public static void afterIncoming(LivingIncomingDamageEvent event) {
		// Both this listener and onShieldBlock remove the pending entry when they apply it, so a
		// break is applied at most once whichever listener runs first.
		if (!event.isCanceled() || !(event.getEntity() instanceof ServerPlayer player)) return;
		putShieldDown(player);
	}

	/** Applies a pending shield break when the shield blocks. */
	public static void onShieldBlock(LivingShieldBlockEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player) || event.isCanceled()) return;
		putShieldDown(player);
	}

	/** Hyper-armour cancels knockback. */
	public static void onKnockBack(LivingKnockBackEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) return;
		Long until = HYPER.get(player.getUUID());
		if (until != null && until > System.currentTimeMillis()) event.setCanceled(true);
	}

	/** Attacking lowers the guard. */
	public static void onAttack(AttackEntityEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) swung(player);
	}

	/**
	 * Lowers a guard the player can no longer hold: no weapon that guards, an item in use,
	 * or the player dead.
	 */
	public static void onTick(PlayerTickEvent.Post event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) return;
		Held guard = GUARDS.get(player.getUUID());
		if (guard == null || !guard.up) return;
		if (guardKind(player, GuardConfig.tuning()) == null
				|| player.isUsingItem() || !player.isAlive()) lower(player, guard);
	}

	/** Drops stale shield breaks and expired hyper-armour. */
	public static void onServerTick(ServerTickEvent.Post event) {
		// An entry recorded on tick 100 is still kept on tick 101 and dropped on tick 102.
		if (!SHIELD_BREAKS.isEmpty()) {
			long now = event.getServer().getTickCount();
			SHIELD_BREAKS.values().removeIf(breaking -> now - breaking.tick() > 1);
		}
		if (!HYPER.isEmpty()) {
			long now = System.currentTimeMillis();
			// onKnockBack also compares the deadline, so an expired entry that has not yet been
			// swept has no effect.
			HYPER.values().removeIf(until -> until <= now);
		}
	}

	/**
	 * A returning player starts with a fresh record: no riposte, broken guard or clock offset
	 * carries over.
	 */
	public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		UUID id = event.getEntity().getUUID();
		GUARDS.remove(id);
		HYPER.remove(id);
		SHIELD_BREAKS.remove(id);
	}

	/** Remembers a shield block by a blow that breaks shields. */
	private static void shield(ServerPlayer player, LivingEntity striker) {
		if (striker != null && ParryRule.breaks(kindOf(striker), bash(striker))) {
			// Keyed by the blocker, so a second breaking block in the same tick replaces the first
			// striker.
			SHIELD_BREAKS.put(player.getUUID(), new Breaking(striker, player.server.getTickCount()));
		}
	}

	/** Disables the shield of a player with a pending break and leaves them open to the striker. */
	private static void putShieldDown(ServerPlayer player) {
		Breaking breaking = SHIELD_BREAKS.remove(player.getUUID());
		// If the shield is no longer raised by the time the block resolves, the pending break is
		// dropped without effect.
		if (breaking != null && player.isBlocking()) {
			player.disableShield();
			open(player, breaking.by());
			player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
					SoundEvents.SHIELD_BREAK, SoundSource.PLAYERS, 0.8F, 1.0F);
		}
	}

	/**
	 * The parry: cancels the hit, opens a riposte, staggers the striker, resets a player
	 * striker's attack strength and leaves the striker open.
	 */
	private static void parry(LivingIncomingDamageEvent event, ServerPlayer player, Held guard,
			LivingEntity striker, GuardTuning t, long now) {
		event.setCanceled(true);
		guard.riposteUntil = now + t.riposteMillis();
		// Closing the window means one raise parries at most once; another parry needs a new
		// press.
		guard.window = false;
		if (t.staggerTicks() > 0) {
			// The stagger is a slowness effect without ambient particles and without visible
			// particles, but with its icon shown.
			striker.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, t.staggerTicks(),
					t.staggerAmplifier(), false, false, true));
		}
		// A player striker's next blow starts from an uncharged attack.
		if (striker instanceof Player strikingPlayer) strikingPlayer.resetAttackStrengthTicker();
		open(striker, player);
		player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
				SoundEvents.ANVIL_LAND, SoundSource.PLAYERS, 0.5F, 1.8F);
	}

	/**
	 * Breaks the guard: leaves the holder open, lowers the guard and keeps it from blocking
	 * for a while.
	 */
	private static void breakGuard(ServerPlayer player, Held guard, Entity by, GuardTuning t, long now) {
		open(player, by);
		// lower does not clear brokenUntil, and held does not check it. The guard can be raised
		// again at once but blocks nothing until then; 40 break ticks means 2000 ms.
		guard.brokenUntil = now + t.breakTicks() * TICK_MILLIS;
		lower(player, guard);
		player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
				SoundEvents.SHIELD_BREAK, SoundSource.PLAYERS, 0.8F, 1.2F);
	}

	/** Lowers the guard and removes its slow. */
	private static void lower(ServerPlayer player, Held guard) {
		// Only the raised flag and the slow are touched; the window, riposte and broken deadlines
		// survive a lowering.
		guard.up = false;
		AttributeInstance speed = player.getAttribute(Attributes.MOVEMENT_SPEED);
		if (speed != null) speed.removeModifier(GUARD_SLOW);
	}

	private static void open(LivingEntity body, Entity by) {
		// Nobody is left open to themselves or to a null striker.
		if (by != null && by != body) Openings.open(body, by, ArtConfig.tuning().switchWindowTicks());
	}

	/**
	 * The kind of weapon the player can guard with, or null; the off hand must be empty.
	 */
	private static WeaponKind guardKind(ServerPlayer player, GuardTuning t) {
		// Anything in the off hand, a shield included, prevents guarding.
		if (!player.getOffhandItem().isEmpty()) return null;
		Attacks.Weapon weapon = Attacks.weaponOf(player.getMainHandItem(), ArmsConfig.tuning());
		return weapon != null && ParryRule.guards(t, weapon.kind()) ? weapon.kind() : null;
	}

	/**
	 * The living attacker of a melee hit, or null. The attacker must also be the direct
	 * entity, so thrown things and projectiles do not count.
	 */
	private static LivingEntity melee(DamageSource source) {
		// Requiring the direct entity to be the attacker keeps projectiles out. The type check
		// keeps out other damage from a living source.
		if (source.getEntity() instanceof LivingEntity striker
				&& source.getDirectEntity() == striker
				&& (source.is(DamageTypes.PLAYER_ATTACK)
						|| source.is(DamageTypes.MOB_ATTACK)
						|| source.is(DamageTypes.MOB_ATTACK_NO_AGGRO))) return striker;
		return null;
	}

	/** Whether the striker stands within the guard's front arc. */
	private static boolean inFront(LivingEntity body, Entity striker, GuardTuning t) {
		// This uses the head's yaw, and only the horizontal offset, so height makes no difference.
		double facing = ZoneRule.facing(body.getYHeadRot(),
				striker.getX() - body.getX(), striker.getZ() - body.getZ());
		return ZoneRule.before(facing, t.frontDegrees());
	}

	/** The kind of weapon in the striker's main hand, or null when it is not a weapon. */
	private static WeaponKind kindOf(LivingEntity striker) {
		Attacks.Weapon weapon = Attacks.weaponOf(striker.getMainHandItem(), ArmsConfig.tuning());
		return weapon == null ? null : weapon.kind();
	}

	/** Whether the striker is a crouching player with a shield in the off hand. */
	private static boolean bash(LivingEntity striker) {
		return striker instanceof Player strikingPlayer && strikingPlayer.isCrouching()
				&& strikingPlayer.getOffhandItem().canPerformAction(ItemAbilities.SHIELD_BLOCK);
	}
}
