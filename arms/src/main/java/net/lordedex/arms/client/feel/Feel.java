package net.lordedex.arms.client.feel;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;

/** The client side of the hit feel: its config, the key, the charge display, and the camera. */
public final class Feel {

    private Feel() {
    }

    /**
     * Call once, while the mod is being built. Key and layer registration go on the mod bus; the
     * per-tick and per-frame listeners go on the game bus.
     */
    public static void install(IEventBus modBus, ModContainer container) {
        container.registerConfig(ModConfig.Type.CLIENT, FeelConfig.SPEC,
            FeelConfig.FILE);

        modBus.addListener((RegisterKeyMappingsEvent event) -> event.register(ArtKey.KEY));
        // The charge display is drawn directly above the crosshair, under the id
        // polis_arms:art_charge.
        modBus.addListener((RegisterGuiLayersEvent event) ->
            event.registerAbove(VanillaGuiLayers.CROSSHAIR,
                ResourceLocation.fromNamespaceAndPath("polis_arms", "art_charge"),
                ArtKey::render));

        NeoForge.EVENT_BUS.addListener(ArtKey::onTick);
        NeoForge.EVENT_BUS.addListener(HitFeel::onCamera);

        /* Better Combat is optional, so its hook is only installed where it is present. */
        if (ModList.get().isLoaded("bettercombat")) {
            BetterCombatFeel.install();
        }
    }
}
