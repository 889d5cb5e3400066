/*
 * Wires the make system in while the mod is constructed: the server config and its reload
 * listener, the registries on the mod bus, and the event handlers on the game bus.
 */
package net.lordedex.arms.make;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;

/** registers the make system: its config, its registries and its events. */
public final class Quality {
    private Quality() {}

    public static void install(IEventBus modBus, ModContainer container) {
        container.registerConfig(ModConfig.Type.SERVER, MakeConfig.SPEC, MakeConfig.FILE);
        modBus.addListener(MakeConfig::onConfig);

        MakeRegistries.register(modBus);
        NeoForge.EVENT_BUS.addListener(MakeEvents::onAttributes);
        NeoForge.EVENT_BUS.addListener(MakeEvents::onCrafted);
        NeoForge.EVENT_BUS.addListener(MakeEvents::onPlayerTick);
        NeoForge.EVENT_BUS.addListener(MakeEvents::onJoin);
        NeoForge.EVENT_BUS.addListener(MakeEvents::onAnvil);
        NeoForge.EVENT_BUS.addListener(MakeEvents::onGrindstone);

        // the tooltip handler is hung only on a client, where tooltips are built.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            NeoForge.EVENT_BUS.addListener(MakeTooltips::onTooltip);
        }
    }
}
