// Stand-in for NeoForge's PayloadRegistrar: keeps each payload's codec and handler, by direction, for the one-process network.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
  /** A registered payload: which way it goes, how it is written, and who handles it on arrival. */
  public record Registered<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type,
      StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, boolean toClient,
      String version, boolean optional) {}

  private static final Map<ResourceLocation, Registered<?>> REGISTERED = new LinkedHashMap<>();

  /**
   * Kept only in each entry, never compared; NeoForge checks both sides' versions when they
   * connect.
   */
  private final String version;
  private final boolean optional;

  public PayloadRegistrar(String version) {
    this(version, false);
  }

  private PayloadRegistrar(String version, boolean optional) {
    this.version = version;
    this.optional = optional;
  }

  /** Every payload registered since the loader last started the game. */
  public static Map<ResourceLocation, Registered<?>> registered() {
    return REGISTERED;
  }

  public PayloadRegistrar optional() {
    return new PayloadRegistrar(version, true);
  }

  public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> t, StreamCodec<? super RegistryFriendlyByteBuf, T> c, IPayloadHandler<T> h) {
    REGISTERED.put(t.id(), new Registered<>(t, c, h, true, version, optional));
    return this;
  }

  public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> t, StreamCodec<? super RegistryFriendlyByteBuf, T> c, IPayloadHandler<T> h) {
    REGISTERED.put(t.id(), new Registered<>(t, c, h, false, version, optional));
    return this;
  }
}
