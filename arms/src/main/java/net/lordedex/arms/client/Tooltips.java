package net.lordedex.arms.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.lordedex.arms.ArmsConfig;
import net.lordedex.arms.combat.Attacks;
import net.lordedex.arms.combat.Cover;
import net.lordedex.arms.compat.ScorchedGuns;
import net.lordedex.arms.data.ArmsData;
import net.lordedex.arms.make.Gear;
import net.lordedex.arms.make.MakeConfig;
import net.lordedex.arms.make.RepairRule;
import net.lordedex.arms.rule.PenetrationRule;
import net.lordedex.arms.rule.Protection;
import net.lordedex.arms.rule.RollRule;
import net.lordedex.arms.rule.StopsRule;
import net.lordedex.arms.rule.Tuning;
import net.lordedex.arms.rule.Zone;

/**
 * The Arms lines of the item tooltip.
 *
 * Guns (with Scorched Guns loaded) show their damage range, penetration and condition; melee weapons
 * show their damage range and penetration. Armour shows its class and protection per group of zones,
 * with what that class stops under it.
 */
public final class Tooltips {
	/** An unmodified punch's ATTACK_DAMAGE, before anything else is added. */
	private static final double BASE_ATTACK = 1;
	/**
	 * Turns the remaining-durability fraction into a whole percent.
	 */
	private static final double PERCENT = 100;

	private Tooltips() {}

	public static void onTooltip(ItemTooltipEvent event) {
		var stack = event.getItemStack();
		if (stack.isEmpty()) return;

		var t = ArmsConfig.tuning();
		List<Component> lines = event.getToolTip();

		// Both may add lines: an item can be a weapon and armour at once.
		weapon(stack, t, lines);
		armour(stack, t, lines);
	}

	private static void weapon(ItemStack stack, Tuning t, List<Component> lines) {
		// A negative damage from Scorched Guns means the stack is no gun, and it falls through to
		// the melee line.
		if (ModList.get().isLoaded("scguns")) {
			var shot = ScorchedGuns.damageOf(stack);
			if (shot >= 0) {
				var ballistics = ArmsData.ballisticsOf(stack);
				if (ballistics == null) ballistics = ScorchedGuns.fallback(stack, t);
				// Spread comes from data. Failing that, pellet guns show 0 and other guns the
				// configured gun spread.
				var spread = ballistics.spread().orElse(ScorchedGuns.pellets(stack) ? 0 : t.spread().gun());
				lines.add(damageLine(shot, spread, ballistics.pen()));
				gunCondition(stack, lines);
				// Return so a gun does not also get a melee line.
				return;
			}
		}

		var weapon = Attacks.weaponOf(stack, t);
		if (weapon == null) return;

		// Flat main-hand attack damage added on top of the base.
		double[] bonus = {0};
		stack.forEachModifier(EquipmentSlot.MAINHAND, (attribute, modifier) -> {
			// Only flat additions are summed. Multiplying modifiers are left out of the shown
			// mean.
			if (attribute.is(Attributes.ATTACK_DAMAGE) && modifier.operation() == AttributeModifier.Operation.ADD_VALUE) {
				bonus[0] += modifier.amount();
			}
		});

		lines.add(damageLine(BASE_ATTACK + bonus[0], weapon.spread(), weapon.pen()));
	}

	/** A damageable gun's remaining condition, and whether it is worn past repair. */
	static void gunCondition(ItemStack stack, List<Component> lines) {
		int max = stack.getMaxDamage();
		// Also guards the division below against a zero max.
		if (!stack.isDamageableItem() || max <= 0) return;
		// Example: max 250, damage 50 gives round(100 × 200 / 250) = 80.
		long remaining = Math.round(PERCENT * (max - stack.getDamageValue()) / max);
		lines.add(Component.translatable("polis_arms.make.condition", remaining)
				.withStyle(ChatFormatting.GRAY));
		if (RepairRule.wornOut(max, Gear.original(stack), MakeConfig.tuning().repair())) {
			lines.add(Component.translatable("polis_arms.make.scrap_only")
					.withStyle(ChatFormatting.RED));
		}
	}

	/** The low-to-high damage range a blow rolls, and its penetration. */
	static Component damageLine(double mean, double spread, int pen) {
		return Component.translatable("polis_arms.tooltip.damage",
				figure(RollRule.low(mean, spread)),
				figure(RollRule.high(mean, spread)),
				pen
		).withStyle(ChatFormatting.DARK_GREEN);
	}

	private static void armour(ItemStack stack, Tuning t, List<Component> lines) {
		var game = Minecraft.getInstance();
		// No level (as on the title screen) means no registries, and so no fitted layers below.
		var registries = game.level != null ? game.level.registryAccess() : null;
		var own = ArmsData.protectionOf(stack);
		if (own == null) return;

		// Without zones the piece gets one line, tied to no part.
		if (own.zones().isEmpty()) {
			armour(stack, own, List.of(), t, lines);
			return;
		}

		var layers = registries != null ? Cover.fitted(stack, registries) : List.<Protection>of();
		// Zones with the same protection share one line.
		var groups = new LinkedHashMap<Protection, List<Zone>>();
		// Zones are walked in enum order, and the LinkedHashMap keeps that order per group.
		// Grouping relies on equal Protection values. Zones with no protection are left out.
		for (var zone : Zone.values()) {
			var protection = Protection.over(own, layers, zone);
			if (protection != null) {
				groups.computeIfAbsent(protection, key -> new ArrayList<>()).add(zone);
			}
		}
		for (var group : groups.entrySet()) {
			armour(stack, group.getKey(), group.getValue(), t, lines);
		}
	}

	/** One protection line for the zones it covers, and the stops line under it. */
	private static void armour(
			ItemStack stack, Protection protection, List<Zone> covering, Tuning t, List<Component> lines
	) {
		var where = Component.empty();
		// Stays true when no zones are given, which picks the bare line below.
		var first = true;
		for (var zone : covering) {
			if (!first) where.append(", ");
			where.append(Component.translatable(zoneKey(zone)));
			first = false;
		}
		var guards = protectionOf(protection.armourClass(), Cover.condition(stack), t);
		// No zones named: the bare form of the line
		lines.add((first
				? Component.translatable("polis_arms.tooltip.armour_bare", protection.armourClass(), guards)
				: Component.translatable("polis_arms.tooltip.armour",
						protection.armourClass(), guards, where)
		).withStyle(ChatFormatting.BLUE));
		// Copied so the styling does not change the component stopsLine returned.
		lines.add(stopsLine(protection.armourClass(), t).copy().withStyle(ChatFormatting.GRAY));
	}

	/** What this armour class stops, in words. */
	static Component stopsLine(int armourClass, Tuning t) {
		var stops = StopsRule.of(armourClass, t);
		if (stops.isEmpty()) return Component.translatable("polis_arms.tooltip.stops_nothing");
		var what = Component.empty();
		for (int i = 0; i < stops.size(); i++) {
			if (i > 0) what.append(" · ");
			what.append(stopOf(stops.get(i)));
		}
		return Component.translatable("polis_arms.tooltip.stops", what);
	}

	private static Component protectionOf(int armourClass, double condition, Tuning t) {
		long now = Math.round(PenetrationRule.effective(armourClass, condition, t.penetration()));
		// The same rounding on both sides keeps a full-condition piece from showing as worn.
		long whole = Math.round(PenetrationRule.effective(armourClass, 1.0, t.penetration()));
		// Below full protection, the whole value is shown beside the current one.
		return now >= whole
				? Component.translatable("polis_arms.tooltip.protection", now)
				: Component.translatable("polis_arms.tooltip.protection_worn", now, whole);
	}

	private static Component stopOf(StopsRule.Stop stop) {
		var threat = Component.translatable(switch (stop.threat()) {
			case BLADE -> "polis_arms.tooltip.threat.blade";
			case PISTOL -> "polis_arms.tooltip.threat.pistol";
			case RIFLE -> "polis_arms.tooltip.threat.rifle";
		});
		return switch (stop.level()) {
			case STOPS -> threat;
			case OFTEN -> Component.translatable("polis_arms.tooltip.level.often", threat);
			case SOMETIMES -> Component.translatable("polis_arms.tooltip.level.sometimes", threat);
		};
	}

	private static String zoneKey(Zone zone) {
		return switch (zone) {
			case HEAD -> "polis_arms.zone.head";
			case FACE -> "polis_arms.zone.face";
			case TORSO -> "polis_arms.zone.torso";
			case ARMS -> "polis_arms.zone.arms";
			case LEGS -> "polis_arms.zone.legs";
			case FEET -> "polis_arms.zone.feet";
		};
	}

	/** One place the displayed range is formatted, so the two ends can never disagree on precision. */
	private static String figure(double value) {
		// Locale.ROOT keeps a dot as the decimal mark whatever the system locale.
		return String.format(Locale.ROOT, "%.1f", value);
	}
}
