/*
 * Declares the core's server settings in one spec, built once in the static block in three
 * sections. The zone values stay live for DarkRings to read directly, while the warlord and toll
 * values are copied out by onConfig each time this server config loads or reloads.
 */
package net.lordedex.server;

import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.lordedex.api.PolisApi;

/** The core's server settings: where the dark zone lies, and the numbers the guide shows. */
public final class CoreConfig {

    public static final ModConfigSpec SPEC;

    static final ModConfigSpec.ConfigValue<String> ZONE_DIMENSION;
    static final ModConfigSpec.IntValue ZONE_FROM, ZONE_WIDTH;
    private static final ModConfigSpec.IntValue WARLORD_RETURN_DAYS, TOLL_SETTLE_SECONDS;

    private static final int MAX_BLOCKS = 30_000_000;

    static {
        final ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        b.comment("The dark zone: rings of layers around the world's origin.").push("darkZone");
        ZONE_DIMENSION = b.comment("The dimension the zone lies in.").define("dimension", "minecraft:overworld");
        ZONE_FROM = b.comment("Blocks from the origin to the first layer.").defineInRange("from", 2000, 0, MAX_BLOCKS);
        // A minimum of 1 keeps DarkRings' division by the width from ever being by zero.
        ZONE_WIDTH = b.comment("Blocks across each layer; the last runs on outward.").defineInRange("width", 1000, 1, MAX_BLOCKS);
        b.pop();

        b.push("strongholds");
        WARLORD_RETURN_DAYS = b.comment("Days before a beaten warlord returns; 0 is never.")
                .defineInRange("warlordReturnDays", 0, 0, 3650);
        b.pop();

        b.push("roads");
        TOLL_SETTLE_SECONDS = b.comment("How often road tolls settle, in seconds.")
                .defineInRange("tollSettleSeconds", 60, 1, 86_400);
        b.pop();

        SPEC = b.build();
    }

    /**
     * Holds 60, the spec's default, until the first config event, so the toll interval has a value
     * before the server config loads.
     */
    private static int tollSettleSeconds = 60;

    private CoreConfig() {}

    public static void onConfig(ModConfigEvent event) {
        // Other mods' configs and unloading events are skipped, so the last loaded values stay in
        // force.
        if (event.getConfig().getSpec() != SPEC || event instanceof ModConfigEvent.Unloading) return;
        PolisApi.warlordReturnDays(WARLORD_RETURN_DAYS.get());
        tollSettleSeconds = TOLL_SETTLE_SECONDS.get();
    }

    static int tollSettleSeconds() {
        return tollSettleSeconds;
    }
}
