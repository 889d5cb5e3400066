/*
 * Declares the atmos mod's config spec and mirrors its values into one immutable snapshot that the
 * rest of the code reads. The static block builds three sections, casts, night and daylight, with
 * a range for each number; onConfig rebuilds the snapshot whenever this spec loads or reloads and
 * goes back to the defaults when it unloads. The getters read only the snapshot, so callers get
 * the defaults before the first load and afterwards a set of values all published together.
 */
package net.lordedex.atmos;

import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/** Every switch and number the dark layers are played by, behind one file. */
public final class AtmosConfig {

    public static final ModConfigSpec SPEC;

    /**
     * Spec handles, read only in onConfig; the getters never touch them.
     */
    private static final ModConfigSpec.BooleanValue CASTS_ENABLED, NIGHT_ENABLED;
    private static final ModConfigSpec.DoubleValue ROSE_SHARE, MARIA_SHARE;
    private static final ModConfigSpec.IntValue DAYLIGHT_FROM, DAYLIGHT_MAX_LIGHT;

    /** One past the deepest layer: a daylight layer no place reaches. */
    private static final int NEVER = 7;

    /** What the layers play by until the first load. */
    private record Settings(boolean casts, boolean night, double rose, double maria,
                            int daylightFrom, int daylightMaxLight) {

        /**
         * The same record serves as the spec's defaults and as the values before loading, so the
         * two stay alike.
         */
        static final Settings DEFAULTS = new Settings(true, true, 0.5, 0.25, 2, 7);
    }

    static {
        final Settings d = Settings.DEFAULTS;
        final ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        // Each push is paired with a pop, so the keys sit under their section, as casts.enabled
        // and night.enabled, instead of nesting into the section before.
        b.comment("The layer's cast, written into the spawners and trial spawners of new chunks.").push("casts");
        CASTS_ENABLED = b.define("enabled", d.casts());
        b.pop();

        b.comment("The night: vanilla monsters thinned or replaced by the layer's own walkers.").push("night");
        NIGHT_ENABLED = b.define("enabled", d.night());
        ROSE_SHARE = b.comment("The share of vanilla monster spawns kept in Rose, and in any shallow layer but Maria.")
                .defineInRange("roseVanillaShare", d.rose(), 0.0, 1.0);
        MARIA_SHARE = b.comment("The share of vanilla monster spawns kept in Maria.")
                .defineInRange("mariaVanillaShare", d.maria(), 0.0, 1.0);
        b.pop();

        b.comment("Monsters that spawn by day where a deep layer is dim.").push("daylight");
        // NEVER is both the top of the range and the number the comment names, so the two cannot
        // drift apart.
        DAYLIGHT_FROM = b.comment("The first layer, counted from 0 (Rose), where they may; " + NEVER + " is never.")
                .defineInRange("fromLayer", d.daylightFrom(), 0, NEVER);
        DAYLIGHT_MAX_LIGHT = b.comment("The brightest a spot may be for them.")
                .defineInRange("maxLight", d.daylightMaxLight(), 0, 15);
        b.pop();

        SPEC = b.build();
    }

    /**
     * Volatile, so a snapshot written on the config thread is seen by threads that read settings.
     */
    private static volatile Settings current = Settings.DEFAULTS;

    private AtmosConfig() {
    }

    public static boolean castsEnabled() {
        return current.casts();
    }

    public static boolean nightEnabled() {
        return current.night();
    }

    public static double roseVanillaShare() {
        return current.rose();
    }

    public static double mariaVanillaShare() {
        return current.maria();
    }

    public static int daylightFromLayer() {
        return current.daylightFrom();
    }

    public static int daylightMaxLight() {
        return current.daylightMaxLight();
    }

    public static void onConfig(ModConfigEvent event) {
        // Config events for every spec arrive here; the identity check ignores all but this one.
        if (event.getConfig().getSpec() != SPEC) return;
        // On unloading the spec's values are not read; the defaults stand in until the next load.
        if (event instanceof ModConfigEvent.Unloading) {
            current = Settings.DEFAULTS;
            return;
        }
        // All six values are read and published in one write, so a getter never mixes old and new
        // settings.
        current = new Settings(CASTS_ENABLED.get(), NIGHT_ENABLED.get(), ROSE_SHARE.get(), MARIA_SHARE.get(),
                DAYLIGHT_FROM.get(), DAYLIGHT_MAX_LIGHT.get());
    }
}
