package net.lordedex.arms.art;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.lordedex.arms.client.feel.Feel;
import net.lordedex.arms.combat.ArmsHooks;

/**
 * Installs techniques: the server config, the effects, the strike hooks and
 * the event listeners, and the client feel on a client.
 */
public final class Arts {

    private Arts() {
    }

    /**
     * Sets up techniques.
     *
     * @param modEvents the mod event bus
     * @param container the mod, for the configuration and the feel
     */
    public static void install(final IEventBus modEvents, final ModContainer container) {
        // As a SERVER config, the values follow the server's settings.
        container.registerConfig(ModConfig.Type.SERVER,
                ArtConfig.SPEC, ArtConfig.FILE);
        modEvents.addListener(ArtConfig::onConfig);
        ArtEffects.register(modEvents);
        // Both reshaping hooks are registered here, this service's before the openings'.
        ArmsHooks.strike(ArtService::adjust);
        ArmsHooks.strike(Openings::adjust);
        NeoForge.EVENT_BUS.addListener(ArtService::onServerTick);
        NeoForge.EVENT_BUS.addListener(ArtService::onAttack);
        // LOW priority runs the scaling after listeners at normal priority have set the amount.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOW, ArtService::onIncoming);
        NeoForge.EVENT_BUS.addListener(ArtService::onLogout);
        NeoForge.EVENT_BUS.addListener(Openings::onAdded);
        NeoForge.EVENT_BUS.addListener(Openings::onServerTick);
        // The client feel is installed only on a client, so client code is never loaded on a
        // dedicated server.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            Feel.install(modEvents, container);
        }
    }
}
