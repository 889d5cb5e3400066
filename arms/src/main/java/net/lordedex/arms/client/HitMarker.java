package net.lordedex.arms.client;

import net.minecraft.Util;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.lordedex.arms.ArmsConfig;
import net.lordedex.arms.PolisArms;
import net.lordedex.arms.rule.Material;
import net.lordedex.arms.rule.Outcome;

/**
 * The crosshair marker and hit sound for a landed blow, one look per outcome:
 *
 * - GRAZED: two short grey diagonals.
 * - HIT: a small white cross.
 * - PENETRATED: a larger, thicker red cross.
 * - STOPPED: a hollow steel square.
 *
 * The marker fades out over its life.
 */
public final class HitMarker {
	private HitMarker() {}

	/**
	 * Shows the marker for an outcome and plays the hit sound, chosen by how the blow landed and what
	 * it struck.
	 */
	public static void show(int outcome, int material) {
		// Each show restarts the marker, replacing one still fading.
		shown = Outcome.of(outcome);
		since = Util.getMillis();

		var game = Minecraft.getInstance();
		var struck = Material.of(material);
		game.getSoundManager().play(SimpleSoundInstance.forUI(
				soundOf(struck, shown),
				pitchOf(struck, shown),
				volumeOf(struck, shown)
		));

		if (ArmsConfig.logBlows()) {
			PolisArms.LOGGER.info("polis_arms: marker {} on {}", shown, struck);
		}
	}

	private static final long LIFE_MILLIS = 320;
	private static final int GREY = 0xB4B4B4;
	private static final int WHITE = 0xF2F2F2;
	private static final int RED = 0xE05A4A;
	private static final int STEEL = 0x9DB4CC;

	private static final int GAP = 3;

	private static volatile Outcome shown = Outcome.HIT;
	/**
	 * With the clock at zero or later, age starts at LIFE_MILLIS or more, so nothing is drawn
	 * before the first show.
	 */
	private static volatile long since = -LIFE_MILLIS;

	public static void render(GuiGraphics graphics, DeltaTracker delta) {
		var age = Util.getMillis() - since;
		var game = Minecraft.getInstance();
		// A negative age draws nothing.
		if (age < 0 || age >= LIFE_MILLIS || game.options.hideGui) return;

		// Alpha falls linearly. For example, at 160 ms of 320 the alpha is 127.
		var fade = 1 - (double) age / LIFE_MILLIS;
		int alpha = (int) (255 * fade);
		var centre = graphics.guiWidth() / 2;
		var middle = graphics.guiHeight() / 2;

		switch (shown) {
			// Two short diagonals, one on each side of the centre.
			case GRAZED -> {
				var colour = argb(alpha, GREY);
				// The graze marks start one pixel further out than the cross and are 2 pixels
				// long.
				diagonal(graphics, centre, middle, 1, 1, 4, 2, 1, colour);
				diagonal(graphics, centre, middle, -1, -1, 4, 2, 1, colour);
			}
			case HIT -> cross(graphics, centre, middle, 3, 1, argb(alpha, WHITE));
			case PENETRATED -> cross(graphics, centre, middle, 5, 2, argb(alpha, RED));
			// A hollow square around the centre.
			case STOPPED -> {
				var colour = argb(alpha, STEEL);
				var far = 6;
				// There are four one-pixel edges; the +1 makes the right and bottom edges
				// inclusive, so the square is 13 pixels across.
				graphics.fill(centre - far, middle - far, centre + far + 1, middle - far + 1, colour);
				graphics.fill(centre - far, middle + far, centre + far + 1, middle + far + 1, colour);
				graphics.fill(centre - far, middle - far, centre - far + 1, middle + far + 1, colour);
				graphics.fill(centre + far, middle - far, centre + far + 1, middle + far + 1, colour);
			}
		}
	}

	private static void cross(GuiGraphics graphics, int centre, int middle, int length, int weight, int colour) {
		diagonal(graphics, centre, middle, 1, 1, GAP, length, weight, colour);
		diagonal(graphics, centre, middle, -1, 1, GAP, length, weight, colour);
		diagonal(graphics, centre, middle, 1, -1, GAP, length, weight, colour);
		diagonal(graphics, centre, middle, -1, -1, GAP, length, weight, colour);
	}

	private static void diagonal(GuiGraphics graphics, int centre, int middle, int dx, int dy, int gap, int length, int weight, int colour) {
		// This draws pixels from gap to gap + length - 1 along the diagonal. For HIT that is
		// distances 3, 4 and 5.
		for (int i = gap; i < gap + length; i++) {
			int x = centre + dx * i;
			int y = middle + dy * i;
			graphics.fill(x, y, x + weight, y + weight, colour);
		}
	}

	private static int argb(int alpha, int rgb) {
		// Alpha is clamped before the shift so values outside 0..255 cannot spill into the colour
		// bits.
		return (Math.max(0, Math.min(255, alpha)) << 24) | rgb;
	}

	// --- The hit sound ---
	// Chosen per material struck, all vanilla events.

	private static SoundEvent soundOf(Material struck, Outcome outcome) {
		// The switch covers every material, so adding a material without a sound does not compile.
		return switch (struck) {
			case FLESH -> SoundEvents.PLAYER_ATTACK_STRONG;
			case CLOTH -> SoundEvents.WOOL_HIT;
			case MAIL -> SoundEvents.CHAIN_HIT;
			case STEEL -> outcome == Outcome.STOPPED
					? SoundEvents.ANVIL_LAND
					: SoundEvents.ANVIL_HIT;
			case SHIELD -> SoundEvents.SHIELD_BLOCK;
		};
	}

	private static float pitchOf(Material struck, Outcome outcome) {
		// A round stopped by steel rings higher than a hit.
		return struck == Material.STEEL && outcome == Outcome.STOPPED ? 1.9F : 1F;
	}

	private static float volumeOf(Material struck, Outcome outcome) {
		// A round stopped by steel plays quieter than any other hit.
		return struck == Material.STEEL && outcome == Outcome.STOPPED ? 0.25F : 0.6F;
	}
}
