/*
 * Builds the client config spec for hit feel as a `feel` section with four entries, and exposes
 * each value through a getter that checks whether the spec has loaded first. Until it has, shake
 * and hitstop read as off, layered sounds as on, and the scale as 1.0.
 */
package net.lordedex.arms.client.feel;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The knobs over the hit feel, all on the client: the shake and its size, the hitstop,
 * and the layered sounds.
 */
public final class FeelConfig {

    public static final String FILE = "polis_arms-feel-client.toml";

    public static final ModConfigSpec SPEC;

    private static final ModConfigSpec.BooleanValue SHAKE;
    private static final ModConfigSpec.DoubleValue SHAKE_SCALE;
    private static final ModConfigSpec.BooleanValue HITSTOP;
    private static final ModConfigSpec.BooleanValue LAYERED_SOUNDS;

    static {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        b.comment("How a confirmed melee hit feels. There are never numbers on screen.")
            .push("feel");

        SHAKE = b
            .comment("A small shake of the view when a blow lands. Off for anybody it troubles.")
            .define("shake", true);

        // Bounded to 0.0 through 2.0: at most double size, and 0.0 gives no shake at all because
        // the shake rule returns zeros for a scale of zero or below.
        SHAKE_SCALE = b
            .comment("How large that shake is, as a share of its own size.")
            .defineInRange("shakeScale", 1.0, 0.0, 2.0);

        HITSTOP = b
            .comment("Hold the swing and the view still for two or three frames when a blow lands.")
            .define("hitstop", true);

        LAYERED_SOUNDS = b
            .comment("A second sound under the marker's, for what the blow met.")
            .define("layeredSounds", true);

        b.pop();
        SPEC = b.build();
    }

    private FeelConfig() {
    }

    public static boolean shake() {
        // The isLoaded check short-circuits, so the value is read only once the config file has
        // loaded.
        return SPEC.isLoaded() && SHAKE.get();
    }

    public static double shakeScale() {
        return SPEC.isLoaded() ? SHAKE_SCALE.get() : 1.0;
    }

    public static boolean hitstop() {
        return SPEC.isLoaded() && HITSTOP.get();
    }

    public static boolean layeredSounds() {
        // Negated, so unlike the other toggles this reports on before loading.
        return !SPEC.isLoaded() || LAYERED_SOUNDS.get();
    }
}
