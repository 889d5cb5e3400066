/*
 * Declares the server config spec for techniques and keeps the values read from it as one
 * ArtTuning snapshot. The static block builds SPEC once, nesting every setting under combat.arts
 * with bounded ranges and ArtTuning.DEFAULTS as defaults. When onConfig receives events for this
 * spec, it rebuilds the snapshot from the spec's values, or restores DEFAULTS on unload. Other
 * code reads the numbers through tuning(), which returns DEFAULTS until the first load.
 */
package net.lordedex.arms.art;

import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The numbers behind techniques, and their switch.
 */
public final class ArtConfig {

    public static final String FILE = "polis_arms-arts-server.toml";

    public static final ModConfigSpec SPEC;

    private static final ModConfigSpec.BooleanValue ENABLED;
    private static final ModConfigSpec.IntValue CHARGE_MILLIS;
    private static final ModConfigSpec.IntValue TOLERANCE_MILLIS;
    private static final ModConfigSpec.IntValue STALE_MILLIS;
    private static final ModConfigSpec.DoubleValue DAMAGE_SCALE;
    private static final ModConfigSpec.DoubleValue COOLDOWN_SCALE;
    private static final ModConfigSpec.DoubleValue RECOVERY_SCALE;
    private static final ModConfigSpec.DoubleValue STAMINA_SCALE;
    private static final ModConfigSpec.DoubleValue RECOVERY_DAMAGE_TAKEN;
    private static final ModConfigSpec.DoubleValue RECOVERY_SLOW;
    private static final ModConfigSpec.DoubleValue LUNGE_BLOCKS;
    private static final ModConfigSpec.IntValue OPEN_TICKS;
    private static final ModConfigSpec.IntValue DISARM_TICKS;
    private static final ModConfigSpec.IntValue STAGGER_TICKS;
    private static final ModConfigSpec.IntValue SWITCH_WINDOW_TICKS;
    private static final ModConfigSpec.IntValue SWITCH_PEN;

    /**
     * Upper bounds for the ranges below. 60,000 ms is one minute, and 1200 ticks is also one
     * minute at the standard 20 ticks per second.
     */
    private static final int MAX_MILLIS = 60_000;
    private static final int MAX_TICKS = 1200;
    private static final int MAX_PEN = 1000;
    private static final double MAX_SCALE = 10.0;

    /**
     * Volatile so that a snapshot written by onConfig is visible to readers on other threads. The
     * whole record is swapped in one write, so a reader sees either all old values or all new
     * ones, never a mix.
     */
    private static volatile ArtTuning current = ArtTuning.DEFAULTS;

    static {
        ArtTuning defaults = ArtTuning.DEFAULTS;
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        // The two pushes nest every key under combat.arts, so the switch lives at
        // combat.arts.enabled. The two pops before build must match these pushes.
        b.push("combat");

        b.comment("Weapon techniques: hold the technique key, release, and the moment decides which one.").push("arts");

        ENABLED = b.define("enabled", defaults.enabled());

        CHARGE_MILLIS = b.comment("How long the key is held before a release is a technique.")
                .defineInRange("chargeMillis", defaults.chargeMillis(), 0, MAX_MILLIS);

        // ArtRule.charged adds this to the server's measured hold. With a charge of 400 and a
        // tolerance of 100, a server measure of 320 passes because 320 + 100 ≥ 400, and the client
        // may then report up to 420.
        TOLERANCE_MILLIS = b.comment("How far the server's own measure of the hold may fall short, for latency.")
                .defineInRange("toleranceMillis", defaults.toleranceMillis(), 0, MAX_MILLIS);

        STALE_MILLIS = b.comment("A hold heard beginning longer ago than this is forgotten.")
                .defineInRange("staleMillis", defaults.staleMillis(), 0, MAX_MILLIS);

        // The four scales are plain multipliers bounded to 0 through MAX_SCALE, so a value of 0 is
        // accepted.
        DAMAGE_SCALE = b.comment("Every technique's damage, times this.")
                .defineInRange("damageScale", defaults.damageScale(), 0, MAX_SCALE);

        COOLDOWN_SCALE = b.comment("Every technique's cooldown, times this.")
                .defineInRange("cooldownScale", defaults.cooldownScale(), 0, MAX_SCALE);

        RECOVERY_SCALE = b.comment("Every technique's recovery, times this.")
                .defineInRange("recoveryScale", defaults.recoveryScale(), 0, MAX_SCALE);

        STAMINA_SCALE = b.comment("Every technique's effort, times this.")
                .defineInRange("staminaScale", defaults.staminaScale(), 0, MAX_SCALE);

        RECOVERY_DAMAGE_TAKEN = b.comment("A striker recovering from a technique takes blows times this.")
                .defineInRange("recoveryDamageTaken", defaults.recoveryDamageTaken(), 0, MAX_SCALE);

        RECOVERY_SLOW = b.comment("And walks this share slower.")
                .defineInRange("recoverySlow", defaults.recoverySlow(), 0, 1);

        LUNGE_BLOCKS = b.comment("How far a lunge carries the striker along the ground. Never upward.")
                .defineInRange("lungeBlocks", defaults.lungeBlocks(), 0, 4);

        OPEN_TICKS = b.comment("How long a body pulled off balance by a technique stays so.")
                .defineInRange("openTicks", defaults.openTicks(), 0, MAX_TICKS);

        DISARM_TICKS = b.comment("How long a shield knocked aside cannot be raised again.")
                .defineInRange("disarmTicks", defaults.disarmTicks(), 0, MAX_TICKS);

        STAGGER_TICKS = b.comment("How long a stagger slows.")
                .defineInRange("staggerTicks", defaults.staggerTicks(), 0, MAX_TICKS);

        SWITCH_WINDOW_TICKS = b.comment("How long after a body is opened another hand's blow switches.")
                .defineInRange("switchWindowTicks", defaults.switchWindowTicks(), 0, MAX_TICKS);

        SWITCH_PEN = b.comment("Penetration an edge or a point gains switching through an opening.")
                .defineInRange("switchPen", defaults.switchPen(), 0, MAX_PEN);

        b.pop();
        b.pop();

        SPEC = b.build();
    }

    private ArtConfig() {}

    public static ArtTuning tuning() {
        return current;
    }

    public static void onConfig(ModConfigEvent event) {
        // An event whose config was built from a different spec is ignored, so other config files
        // never overwrite this snapshot.
        if (event.getConfig().getSpec() != SPEC) {
            return;
        }

        // On unload the snapshot goes back to DEFAULTS instead of keeping values from the file
        // that is no longer loaded.
        if (event instanceof ModConfigEvent.Unloading) {
            current = ArtTuning.DEFAULTS;
            return;
        }

        // Loading and reloading both reach this point and read every value again. The arguments
        // are positional, so their order must match ArtTuning's constructor; two values of the
        // same type swapped here would still compile but would exchange settings.
        current = new ArtTuning(
                ENABLED.get(), CHARGE_MILLIS.get(), TOLERANCE_MILLIS.get(), STALE_MILLIS.get(),
                DAMAGE_SCALE.get(), COOLDOWN_SCALE.get(), RECOVERY_SCALE.get(), STAMINA_SCALE.get(),
                RECOVERY_DAMAGE_TAKEN.get(), RECOVERY_SLOW.get(), LUNGE_BLOCKS.get(),
                OPEN_TICKS.get(), DISARM_TICKS.get(), STAGGER_TICKS.get(),
                SWITCH_WINDOW_TICKS.get(), SWITCH_PEN.get());
    }
}
