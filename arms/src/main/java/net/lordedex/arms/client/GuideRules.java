/*
 * Builds the CombatRules snapshot the guide shows from the live arms, art, guard and make tunings.
 * It reads them again on each call, so the guide always shows the current config. Shares become
 * whole percents, ticks and milliseconds mostly become seconds, and each armour class gets the
 * same stops line the tooltips use. The grade, band and found lists are built in Grade order, so
 * their entries line up by index.
 */
package net.lordedex.arms.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.lordedex.api.CombatRules;
import net.lordedex.arms.ArmsConfig;
import net.lordedex.arms.art.ArtConfig;
import net.lordedex.arms.data.ArmsData;
import net.lordedex.arms.guard.GuardConfig;
import net.lordedex.arms.make.Grade;
import net.lordedex.arms.make.MakeConfig;
import net.lordedex.arms.make.MakeRegistries;
import net.lordedex.arms.make.MakeTooltips;
import net.lordedex.arms.make.MakeTuning;
import net.lordedex.arms.rule.Tuning;

/** The tuned values, as the guide reads them: taken from the same config the rules use. */
public final class GuideRules {
	private static final double PERCENT = 100;
	/**
	 * Game ticks per second, used to turn tick counts into seconds; 40 ticks shows as 2.0.
	 */
	private static final double TICKS_A_SECOND = 20;
	private static final double MILLIS_A_SECOND = 1000;

	private GuideRules() {}

	public static CombatRules rules() {
		var t = ArmsConfig.tuning();
		var art = ArtConfig.tuning();
		var guard = GuardConfig.tuning();
		// Arts are kept as unrounded seconds: a chargeMillis of 1500 shows as 1.5. Parry time is
		// passed as raw milliseconds, not converted.
		return new CombatRules(
				blows(t),
				armour(t),
				new CombatRules.Arts(
						art.chargeMillis() / MILLIS_A_SECOND,
						art.switchWindowTicks() / TICKS_A_SECOND,
						art.switchPen(),
						guard.parryMillis(),
						guard.riposteMillis() / MILLIS_A_SECOND,
						guard.riposte(),
						guard.breakTicks() / TICKS_A_SECOND
				),
				make(MakeConfig.tuning()),
				new CombatRules.Guns(percent(t.jam().fromWear()), percent(t.jam().atBroken()))
		);
	}

	private static CombatRules.Blows blows(Tuning t) {
		var spread = t.spread();
		var crits = t.crits();
		return new CombatRules.Blows(
				percent(spread.dagger()),
				percent(spread.sword()),
				percent(spread.heavy()),
				percent(spread.gun()),

				crits.head(),
				crits.headRifle(),
				crits.limb(),
				crits.backMelee(),
				crits.backRanged(),
				crits.helpless(),
				// Ticks shown as whole seconds
				(int) Math.round(crits.fightWindowTicks() / TICKS_A_SECOND)
		);
	}

	private static CombatRules.Armour armour(Tuning t) {
		var p = t.penetration();
		var stops = new ArrayList<Component>();
		// One stops line per armour class, 0 through 4
		for (var armourClass = 0; armourClass <= ArmsData.TOP_CLASS; armourClass++) {
			stops.add(Tooltips.stopsLine(armourClass, t));
		}
		// Offset and span become a percent and two whole figures. With offset 20 and span 80 this
		// gives 25, 60 and 20.
		return new CombatRules.Armour(
				(int) Math.round(p.classScale()),
				ArmsData.TOP_CLASS,
				percent(p.conditionFloor()),
				(int) Math.round(PERCENT * p.offset() / p.span()),
				(int) Math.round(p.span() - p.offset()),
				(int) Math.round(p.offset()),
				t.pen().rifleFromPen(),
				stops
		);
	}

	private static CombatRules.Make make(MakeTuning t) {
		var grades = new ArrayList<String>();
		var bands = new ArrayList<Integer>();
		var found = new ArrayList<Integer>();
		// An all-zero found table shows every grade at 0%
		var total = 0;
		// Negative weights count as zero, so they cannot shrink the total and inflate other
		// grades' shares.
		for (var grade : Grade.values()) total += Math.max(0, t.found().of(grade));
		for (var grade : Grade.values()) {
			grades.add(MakeTooltips.key(grade));
			bands.add(percent(t.bands().low(grade)));
			// Shares are rounded one by one, so they need not sum to 100. Three equal weights give
			// 33 each, totalling 99.
			found.add(total <= 0 ? 0 : (int) Math.round(PERCENT * Math.max(0, t.found().of(grade)) / total));
		}
		// The masterwork band's top closes the list
		bands.add(percent(t.bands().masterHigh()));
		// One ceiling key per process, in the fixed order CRAFTING, CREATE, QUENCH.
		var ceilings = List.of(
				MakeTooltips.key(net.lordedex.arms.make.Process.CRAFTING.ceiling()),
				MakeTooltips.key(net.lordedex.arms.make.Process.CREATE.ceiling()),
				MakeTooltips.key(net.lordedex.arms.make.Process.QUENCH.ceiling())
		);
		var condition = t.condition();
		var repair = t.repair();
		return new CombatRules.Make(
				grades,
				bands,
				percent(t.bands().masterDurability()),
				ceilings,
				found,
				percent(condition.foundLow()),
				percent(condition.foundHigh()),
				percent(condition.meleeFloor()),
				percent(condition.meleeFullFrom()),
				percent(repair.fieldRestore()),
				percent(repair.fieldLossLow()),
				percent(repair.fieldLossHigh()),
				percent(repair.workshopLossLow()),
				percent(repair.workshopLossHigh()),
				percent(repair.masterworkLossShare()),
				percent(repair.wornOutBelow()),
				repair.workshopKitUses(),
				MakeRegistries.WHETSTONE_USES,
				MakeRegistries.KIT_USES
		);
	}

	/**
	 * Rounds half up through Math.round: a share of 0.125 gives 12.5, which rounds to 13, and 1.0
	 * gives 100.
	 */
	private static int percent(double share) {
		return (int) Math.round(share * PERCENT);
	}
}
