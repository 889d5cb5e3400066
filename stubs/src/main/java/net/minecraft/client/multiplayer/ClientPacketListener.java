// Stand-in for Minecraft's ClientPacketListener: the client's connection, to the server player it plays as.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
  /** The player on the server at the other end. */
  public final net.minecraft.server.level.ServerPlayer serverPlayer;

  public ClientPacketListener(net.minecraft.server.level.ServerPlayer serverPlayer) {
    this.serverPlayer = serverPlayer;
  }

  /** The server here loads the same mods, so a payload's channel is open when it is registered. */
  public boolean hasChannel(net.minecraft.network.protocol.common.custom.CustomPacketPayload p) {
    return net.neoforged.neoforge.network.registration.PayloadRegistrar.registered().containsKey(p.type().id());
  }
}
