package net.lordedex.arms.art;

import java.util.UUID;

import net.lordedex.arms.rule.DamageKind;

/**
 * Whether a second striker switches onto an opening, and what the switch does: blunt staggers,
 * anything else pierces.
 */
public final class SwitchRule {
	private SwitchRule() {}

	public enum Result { STAGGER, PIERCE }

	public static boolean switches(
			UUID opener, long openedAt, UUID striker, long now, int windowTicks
	) {
		// An unknown opener or striker, or the opener hitting again, never switches.
		if (opener == null || striker == null || opener.equals(striker)) return false;
		// The window is inclusive at both ends. A `now` before `openedAt` (tick count reset)
		// fails.
		return now >= openedAt && now - openedAt <= windowTicks;
	}

	/** Blunt staggers; every other kind pierces. */
	public static Result result(DamageKind kind) {
		return kind == DamageKind.BLUNT ? Result.STAGGER : Result.PIERCE;
	}
}
