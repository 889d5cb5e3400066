/*
 * Binds the mod's four payload types to their handlers on both sides and gates server-to-client
 * sends. The register method must be given the payload-registration event. It opens one registrar
 * under PROTOCOL marked optional, so a peer lacking these payloads can still connect. Each handler
 * defers its work to the game thread. Markers and performed arts go to the client, while art
 * requests and guard state go to the server. Sends through toPlayer skip any connection that never
 * agreed to a payload's channel.
 */
package net.lordedex.arms.net;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.lordedex.arms.art.ArtService;
import net.lordedex.arms.client.HitMarker;
import net.lordedex.arms.client.feel.ArtKey;
import net.lordedex.arms.client.feel.HitFeel;
import net.lordedex.arms.guard.Guard;

/**
 * Registers the mod's payloads on one optional registrar, each handled on the
 * game thread in {@code enqueueWork}.
 */
public final class ArmsNet {

    public static final String PROTOCOL = "2";
    public static final String CHANNEL = "1";

    private ArmsNet() {
    }

    public static void register(final RegisterPayloadHandlersEvent event) {
        // Because the registrar is optional, a connection may lack any of these payloads, which is
        // why sends go through toPlayer's check.
        final PayloadRegistrar registrar = event.registrar(PROTOCOL).optional();
        registrar.playToClient(ArmsPayloads.Marker.TYPE, ArmsPayloads.Marker.CODEC,
                (marker, context) -> context.enqueueWork(() -> {
                    HitMarker.show(marker.outcome(), marker.material());
                    HitFeel.confirmed(marker.outcome(), marker.material());
                }));
        registrar.playToServer(ArmsPayloads.ArtRequest.TYPE, ArmsPayloads.ArtRequest.CODEC,
                (request, context) -> context.enqueueWork(
                        () -> ArtService.request(context.player(), request)));
        registrar.playToClient(ArmsPayloads.ArtPerformed.TYPE, ArmsPayloads.ArtPerformed.CODEC,
                (performed, context) -> context.enqueueWork(
                        () -> ArtKey.performed(performed.art(), performed.ticks())));
        registrar.playToServer(ArmsPayloads.GuardHeld.TYPE, ArmsPayloads.GuardHeld.CODEC,
                (held, context) -> context.enqueueWork(
                        () -> Guard.held(context.player(), held)));
    }

    /** Sends a payload to the player only if their connection has its channel. */
    public static void toPlayer(final ServerPlayer player, final CustomPacketPayload payload) {
        // A connection without the channel gets nothing, rather than a payload it cannot read.
        if (!player.connection.hasChannel(payload)) {
            return;
        }
        PacketDistributor.sendToPlayer(player, payload);
    }
}
