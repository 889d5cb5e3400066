/*
 * Tracks Off-Balance openings and turns a follow-up by a second player into a switch. open applies
 * the effect with the opener as its source. When the effect-added event reaches onAdded on the
 * server, the body's UUID is mapped to the opener's UUID and the current server tick. adjust reads
 * that map during a hit and, inside the configured window, consumes the record and then either
 * staggers the body or raises the strike's penetration. onServerTick drops stale records, so a
 * body can still carry the effect after its record is gone.
 */
package net.lordedex.arms.art;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.lordedex.arms.combat.Strike;

public final class Openings {
	private record Opening(UUID opener, long tick) {}

	/**
	 * Keyed by the opened body's UUID. A second Off-Balance on the same body replaces the earlier
	 * record, which restarts the window and changes the credited opener.
	 */
	private static final Map<UUID, Opening> OPEN = new HashMap<>();

	private Openings() {}

	/** Leaves `target` off balance for `ticks`, credited to `opener`. */
	public static void open(LivingEntity target, Entity opener, int ticks) {
		if (ticks <= 0 || !target.isAlive()) return;
		target.addEffect(new MobEffectInstance(ArtEffects.OFF_BALANCE, ticks, 0, false, true, true), opener);
	}

	public static boolean isOpen(LivingEntity body) {
		return body.hasEffect(ArtEffects.OFF_BALANCE);
	}

	/** Records who put Off-Balance on a body and on which server tick. */
	public static void onAdded(MobEffectEvent.Added event) {
		if (!event.getEffectInstance().is(ArtEffects.OFF_BALANCE)) return;
		var body = event.getEntity();
		var server = body.getServer();
		if (server == null || body.level().isClientSide()) return;
		var source = event.getEffectSource();
		// A null source stores a null opener, and SwitchRule.switches then always refuses the
		// switch.
		OPEN.put(body.getUUID(), new Opening(source != null ? source.getUUID() : null, server.getTickCount()));
	}

	/**
	 * A player other than the opener hitting an open body inside the switch window closes the opening:
	 * a blunt blow staggers the body, any other kind gains extra penetration.
	 */
	public static Strike adjust(LivingEntity body, DamageSource source, Strike strike) {
		if (!(source.getEntity() instanceof Player striker) || striker == body || !isOpen(body)) return strike;
		var server = body.getServer();
		var opening = OPEN.get(body.getUUID());
		if (server == null || opening == null) return strike;

		var t = ArtConfig.tuning();
		// With the opening at tick 100 and a 40-tick window, hits on ticks 100 to 140 switch and a
		// hit on tick 141 does not.
		if (!SwitchRule.switches(opening.opener(), opening.tick(), striker.getUUID(), server.getTickCount(),
				t.switchWindowTicks())) {
			return strike;
		}

		// Removed before the effect is applied, so only the first qualifying hit switches. Later
		// hits find no record and pass unchanged, even while the effect lasts.
		OPEN.remove(body.getUUID());
		if (striker instanceof ServerPlayer player) {
			ArtService.sayAside(player, "polis_arms.art.switch");
		}
		if (SwitchRule.result(strike.kind()) == SwitchRule.Result.STAGGER) {
			ArtService.stagger(body, t.staggerTicks());
			return strike;
		}
		// For example, pen 3 with a switchPen of 2 gives pen 5, and every other field is copied
		// unchanged.
		return new Strike(strike.kind(), strike.pen() + t.switchPen(), strike.spread(), strike.rifle(), strike.ranged(),
				strike.zone(), strike.grazed(), strike.from());
	}

	public static void onServerTick(ServerTickEvent.Post event) {
		if (OPEN.isEmpty()) return;
		long now = event.getServer().getTickCount();
		int window = ArtConfig.tuning().switchWindowTicks();
		// Uses strictly greater than, matching switches: a record opened at tick 100 with a
		// 40-tick window survives tick 140 and is dropped at tick 141.
		OPEN.values().removeIf(opening -> now - opening.tick() > window);
	}
}
