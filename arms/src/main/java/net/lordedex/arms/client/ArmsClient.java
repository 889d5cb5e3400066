/*
 * Sets up the client side. It registers the hit-marker layer above the crosshair and adds the
 * tooltip listener on the game bus. It also gives the guide API a rules supplier, so the guide
 * reads current tuning each time it asks.
 */
package net.lordedex.arms.client;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;
import net.lordedex.api.PolisApi;

/** Client-only wiring. */
public final class ArmsClient {
	private ArmsClient() {}

	public static void install(IEventBus modBus) {
		// GUI layers are registered on the mod bus, while tooltips go on the global game bus.
		modBus.addListener((RegisterGuiLayersEvent event) -> event.registerAbove(
				VanillaGuiLayers.CROSSHAIR,
				ResourceLocation.fromNamespaceAndPath("polis_arms", "hit_marker"),
				HitMarker::render
		));

		NeoForge.EVENT_BUS.addListener(Tooltips::onTooltip);

		// Hands the guide the tuned combat rules.
		PolisApi.combatRules(GuideRules::rules);
	}
}
