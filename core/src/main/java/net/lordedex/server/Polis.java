/*
 * Sets up the core when the loader constructs the mod: it registers the server config and its
 * reload listener, installs the dark-zone rings and inventory carrying into PolisApi, and hooks
 * the named-arms listeners on the game bus.
 */
package net.lordedex.server;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.lordedex.api.Carried;
import net.lordedex.api.PolisApi;
import net.lordedex.client.PolisClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The core: installs what the other parts read through {@link PolisApi}. */
@Mod(Polis.MOD_ID)
public final class Polis {

    public static final String MOD_ID = "polis";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public Polis(IEventBus modBus, ModContainer container) {
        container.registerConfig(ModConfig.Type.SERVER, CoreConfig.SPEC);
        modBus.addListener(CoreConfig::onConfig);
        PolisApi.server(new DarkRings());
        PolisApi.carried(Carried.INVENTORY);
        // The records are installed as a server starts and replaced with none once it stops.
        NeoForge.EVENT_BUS.addListener(NamedArms::onServerStarting);
        NeoForge.EVENT_BUS.addListener(NamedArms::onServerStopped);
        // Last, so a death some other listener cancels issues nothing.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, NamedArms::onDeath);
        // Only a client installs the client side, onto the same mod bus.
        if (FMLEnvironment.dist == Dist.CLIENT) PolisClient.install(modBus);
    }
}
