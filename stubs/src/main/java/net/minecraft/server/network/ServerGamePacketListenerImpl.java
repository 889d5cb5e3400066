// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection, and the client in this process behind it, if any.
package net.minecraft.server.network;

public class ServerGamePacketListenerImpl {
  public final net.minecraft.server.level.ServerPlayer player;
  /** The client at the other end when it runs in this process; null for one that does not. */
  public net.minecraft.client.Minecraft client;

  public ServerGamePacketListenerImpl(net.minecraft.server.level.ServerPlayer player) {
    this.player = player;
  }

  /** The clients here load the same mods, so a payload's channel is open when it is registered. */
  public boolean hasChannel(net.minecraft.network.protocol.common.custom.CustomPacketPayload p) {
    return net.neoforged.neoforge.network.registration.PayloadRegistrar.registered().containsKey(p.type().id());
  }

  /** The client is in this process: what it sends arrives without delay. */
  public int latency() {
    return 0;
  }
}
