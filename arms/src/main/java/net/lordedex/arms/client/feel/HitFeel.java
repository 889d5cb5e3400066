package net.lordedex.arms.client.feel;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.lordedex.arms.rule.Material;
import net.lordedex.arms.rule.Outcome;

/**
 * The confirmed hit, felt: a beat of stillness, a camera shake, and one more sound, all
 * from the outcome and material the server reported.
 *
 * <p>A confirmation is only felt if the player swung recently or a technique is still
 * committed; otherwise it is ignored.
 */
public final class HitFeel {

    /**
     * How recently the hands must have moved for a confirmation to be theirs at all. A
     * technique's commitment counts as well.
     */
    private static final long SWING_WINDOW_MILLIS = 450;

    /**
     * Landings closer together than this are treated as one blow; only the first is felt.
     */
    private static final long ONE_BLOW_MILLIS = 120;

    /**
     * Half of Long.MIN_VALUE means "long ago" without overflow. now minus this stays a large
     * positive number, where now minus Long.MIN_VALUE would wrap negative and pass every window.
     */
    private static long swungAt = Long.MIN_VALUE / 2;
    private static long artUntil = Long.MIN_VALUE / 2;

    private static long feltAt = Long.MIN_VALUE / 2;
    /**
     * Before any confirmation, stillUntil is far in the past, so the shake's age is past every
     * length and nothing moves.
     */
    private static Outcome felt = Outcome.HIT;

    /** The instant the view stops being held, and the angles it is held at. */
    private static long stillUntil = Long.MIN_VALUE / 2;
    private static float stillYaw = Float.NaN;
    private static float stillPitch = Float.NaN;

    private HitFeel() {
    }

    /** The hands have moved; a confirmation arriving soon is an answer to them. */
    public static void swung() {
        swungAt = Util.getMillis();
    }

    /** A technique has been committed; a confirmation arriving soon is an answer to that. */
    public static void expectArt(long until) {
        artUntil = until;
    }

    /**
     * Something was struck; the server has decided the outcome and what the blow met.
     */
    public static void confirmed(int outcome, int material) {
        long now = Util.getMillis();

        // A confirmation is dropped only if both the swing window has passed and the technique's
        // deadline has gone by.
        if (now - swungAt > SWING_WINDOW_MILLIS && now > artUntil) {
            return;
        }

        // A dropped duplicate does not move feltAt, so the window runs from the first landing
        // only.
        if (now - feltAt < ONE_BLOW_MILLIS) {
            return;
        }

        feltAt = now;
        felt = Outcome.of(outcome);

        /* The shake is only added once the hold is over, so it never moves a held frame.
           The held angles are read on the first frame of the hold. */
        int hold = FeelConfig.hitstop() ? FeelRule.hitstopMillis(felt) : 0;
        // With no hold, stillUntil is now, so the hold branch never runs and the shake starts at
        // once.
        stillUntil = now + hold;
        // NaN marks the angles as not yet read.
        stillYaw = Float.NaN;
        stillPitch = Float.NaN;

        if (hold > 0 && ModList.get().isLoaded("bettercombat")) {
            BetterCombatFeel.hold(hold);
        }

        if (FeelConfig.layeredSounds()) {
            layer(Material.of(material), felt);
        }
    }

    /** Holds the view still during a hitstop, then shakes it. */
    public static void onCamera(ViewportEvent.ComputeCameraAngles event) {
        long now = Util.getMillis();

        /* Being held wins over being shaken. */
        if (now < stillUntil) {
            if (Float.isNaN(stillYaw)) {
                stillYaw = event.getYaw();
                stillPitch = event.getPitch();
            }

            event.setYaw(stillYaw);
            event.setPitch(stillPitch);
            return;
        }

        /* Released on every frame after the hold; this does nothing when nothing is held. */
        if (ModList.get().isLoaded("bettercombat")) {
            BetterCombatFeel.release();
        }

        if (!FeelConfig.shake()) {
            return;
        }

        /* The age is measured from the end of the hold, so a shake can never begin while the
           view is being held. */
        double[] shake = FeelRule.shake(felt, now - stillUntil, FeelConfig.shakeScale());

        if (shake[0] == 0.0 && shake[1] == 0.0 && shake[2] == 0.0) {
            return;
        }

        event.setPitch(event.getPitch() + (float) shake[0]);
        event.setYaw(event.getYaw() + (float) shake[1]);
        event.setRoll(event.getRoll() + (float) shake[2]);
    }

    private static void layer(Material material, Outcome outcome) {
        /* A glance plays its layer at half volume. */
        float quiet = outcome == Outcome.GRAZED ? 0.5F : 1.0F;
        Minecraft game = Minecraft.getInstance();

        switch (material) {
            case FLESH -> play(game, SoundEvents.MUD_HIT, 0.75F, 0.45F * quiet);
            case CLOTH -> play(game, SoundEvents.MOSS_HIT, 0.8F, 0.4F * quiet);
            case MAIL -> play(game, SoundEvents.CHAIN_BREAK, 1.6F, 0.22F * quiet);
            case STEEL -> play(game, SoundEvents.NETHERITE_BLOCK_HIT, 1.3F, 0.4F * quiet);
            case SHIELD -> play(game, SoundEvents.WOOD_HIT, 0.7F, 0.5F * quiet);
        }

        /* A penetrating blow adds a ring of its own. */
        if (outcome == Outcome.PENETRATED) {
            play(game, SoundEvents.TRIDENT_HIT, 1.2F, 0.25F);
        }
    }

    private static void play(Minecraft game, SoundEvent sound,
            float pitch, float volume) {
        // forUI plays the sound without a position in the world.
        game.getSoundManager().play(SimpleSoundInstance.forUI(sound, pitch, volume));
    }
}
