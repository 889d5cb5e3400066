/*
 * Declares the four payload records passed between client and server, each with its own identifier
 * under the "polis_arms" namespace and a stream codec. Every codec writes the record's fields in
 * declaration order and reads them back in that same order, so changing a record means changing
 * its encoder and decoder together. Integer fields travel as VarInts, while the guard state uses a
 * boolean and a VarLong. Each type() returns the record's TYPE, which is the key ArmsNet registers
 * handlers under and checks channels by.
 */
package net.lordedex.arms.net;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** The mod's typed payloads and their codecs. */
public final class ArmsPayloads {

    private ArmsPayloads() {
    }

    /** A landed hit: its outcome and the struck material, for the client's marker. */
    public record Marker(int outcome, int material) implements CustomPacketPayload {
        /**
         * The identifier path must differ from every other payload's, since the registrar tells
         * payloads apart by this type.
         */
        public static final Type<Marker> TYPE =
                new Type<>(ResourceLocation.fromNamespaceAndPath("polis_arms", "marker"));
        public static final StreamCodec<RegistryFriendlyByteBuf, Marker> CODEC =
                StreamCodec.of((buf, value) -> {
                            ByteBufCodecs.VAR_INT.encode(buf, value.outcome());
                            ByteBufCodecs.VAR_INT.encode(buf, value.material());
                        },
                        buf -> new Marker(ByteBufCodecs.VAR_INT.decode(buf),
                                ByteBufCodecs.VAR_INT.decode(buf)));

        @Override
        public Type<? extends CustomPacketPayload> type() {
            // Registration and the channel check in ArmsNet both find this payload through the
            // TYPE returned here.
            return TYPE;
        }
    }

    /** A client request to perform an art: the phase and how long the key was held, in milliseconds. */
    public record ArtRequest(int phase, int heldMillis) implements CustomPacketPayload {
        public static final Type<ArtRequest> TYPE =
                new Type<>(ResourceLocation.fromNamespaceAndPath("polis_arms", "art_request"));
        public static final StreamCodec<RegistryFriendlyByteBuf, ArtRequest> CODEC =
                StreamCodec.of((buf, value) -> {
                            ByteBufCodecs.VAR_INT.encode(buf, value.phase());
                            // The held time is sent as the client reports it, in milliseconds.
                            ByteBufCodecs.VAR_INT.encode(buf, value.heldMillis());
                        },
                        buf -> new ArtRequest(ByteBufCodecs.VAR_INT.decode(buf),
                                ByteBufCodecs.VAR_INT.decode(buf)));

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    /** The server's word that an art was performed, and for how many ticks. */
    public record ArtPerformed(int art, int ticks) implements CustomPacketPayload {
        public static final Type<ArtPerformed> TYPE =
                new Type<>(ResourceLocation.fromNamespaceAndPath("polis_arms", "art_performed"));
        public static final StreamCodec<RegistryFriendlyByteBuf, ArtPerformed> CODEC =
                StreamCodec.of((buf, value) -> {
                            ByteBufCodecs.VAR_INT.encode(buf, value.art());
                            // Ticks follow the art id, and the decoder reads them in that same
                            // order.
                            ByteBufCodecs.VAR_INT.encode(buf, value.ticks());
                        },
                        buf -> new ArtPerformed(ByteBufCodecs.VAR_INT.decode(buf),
                                ByteBufCodecs.VAR_INT.decode(buf)));

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    /** The client's guard key state, with a stamp. */
    public record GuardHeld(boolean down, long stamp) implements CustomPacketPayload {
        public static final Type<GuardHeld> TYPE =
                new Type<>(ResourceLocation.fromNamespaceAndPath("polis_arms", "guard"));
        public static final StreamCodec<RegistryFriendlyByteBuf, GuardHeld> CODEC =
                StreamCodec.of((buf, value) -> {
                            ByteBufCodecs.BOOL.encode(buf, value.down());
                            // The stamp is a long, so it takes VarLong, which needs up to ten
                            // bytes.
                            ByteBufCodecs.VAR_LONG.encode(buf, value.stamp());
                        },
                        buf -> new GuardHeld(ByteBufCodecs.BOOL.decode(buf),
                                ByteBufCodecs.VAR_LONG.decode(buf)));

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

}
