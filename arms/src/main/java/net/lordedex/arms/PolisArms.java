/*
 * Entry point that NeoForge constructs with the mod bus and the mod's container. It registers the
 * server config and then wires each feature's listeners onto either the mod bus or the game's
 * NeoForge.EVENT_BUS. Integrations with other mods are installed only when ModList reports that
 * mod is loaded, and client setup runs only on the client distribution.
 */
package net.lordedex.arms;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.lordedex.arms.art.Arts;
import net.lordedex.arms.client.ArmsClient;
import net.lordedex.arms.combat.ArmsHooks;
import net.lordedex.arms.combat.Blows;
import net.lordedex.arms.compat.CritOff;
import net.lordedex.arms.compat.ExoSuitPlates;
import net.lordedex.arms.compat.ScorchedGuns;
import net.lordedex.arms.data.ArmsData;
import net.lordedex.arms.guard.Defence;
import net.lordedex.arms.legend.Legends;
import net.lordedex.arms.make.Quality;
import net.lordedex.arms.net.ArmsNet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(Ids.MOD_ID)
public final class PolisArms {

    public static final Logger LOGGER = LoggerFactory.getLogger(Ids.MOD_ID);

    public PolisArms(IEventBus modBus, ModContainer container) {
        // A SERVER config loads with the server, so ArmsConfig.tuning() returns the defaults until
        // then.
        container.registerConfig(ModConfig.Type.SERVER, ArmsConfig.SPEC);
        // ModConfigEvent fires on the mod bus, so onConfig must be registered here and not on
        // NeoForge.EVENT_BUS.
        modBus.addListener(ArmsConfig::onConfig);
        modBus.addListener(ArmsData::register);
        modBus.addListener(ArmsNet::register);

        Quality.install(modBus, container);
        // HIGH priority runs these two handlers ahead of listeners registered at the default
        // priority for the same events.
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGH, Blows::onIncoming);
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGH, Blows::onArmourHurt);
        NeoForge.EVENT_BUS.addListener(Blows::onLanded);
        NeoForge.EVENT_BUS.addListener(Blows::onCritical);
        NeoForge.EVENT_BUS.addListener(Blows::onServerTick);
        Defence.install(modBus);
        ArmsHooks.inserts(ExoSuitPlates::fitted);
        // Each of these blocks depends only on the mod id being present; when it is absent,
        // nothing of that integration is registered.
        if (ModList.get().isLoaded("apothic_attributes")) {
            NeoForge.EVENT_BUS.addListener(CritOff::onJoin);
            LOGGER.info("Polis: Arms - Apothic Attributes' random crit held at nought");
        }
        if (ModList.get().isLoaded("scguns")) {
            ScorchedGuns.install();
            LOGGER.info("Polis: Arms - Scorched Guns rounds read for the head and their calibre; worn guns jam");
        }
        if (ModList.get().isLoaded("bettercombat")) {
            LOGGER.info("Polis: Arms - Better Combat swings read for a thrust, a cut and a chop");
        }
        // On a dedicated server the dist is not CLIENT, so ArmsClient.install is never called
        // there.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ArmsClient.install(modBus);
        }
        Arts.install(modBus, container);
        Legends.install(modBus);
    }
}
