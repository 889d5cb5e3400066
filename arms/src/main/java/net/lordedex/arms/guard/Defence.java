package net.lordedex.arms.guard;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.lordedex.arms.PolisArms;
import net.lordedex.arms.guard.client.GuardClient;

/**
 * The installer for guards, parries and shields.
 */
public final class Defence {

	private Defence() {
	}

	/** Installs the guard listeners, and the client half when running on the client. */
	public static void install(IEventBus modBus) {
		// The guard listeners go on the game bus, while the client half takes the mod bus.
		Guard.install(NeoForge.EVENT_BUS);
		if (FMLEnvironment.dist == Dist.CLIENT) Client.install(modBus);
		PolisArms.LOGGER.info("Polis: Arms - guards, parries and shields");
	}

	/** The client half, in its own class so servers never load it. */
	private static final class Client {

		/**
		 * Only reached under the client check, so GuardClient loads only on the client.
		 */
		static void install(IEventBus modBus) {
			GuardClient.install(modBus);
		}
	}
}
