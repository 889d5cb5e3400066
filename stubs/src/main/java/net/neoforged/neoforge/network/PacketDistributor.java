// Stand-in for NeoForge's PacketDistributor: in one process, a payload is encoded, decoded and handed to the other side's handler.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
  /** To the player's client: handled there when that client runs in this process, as its own player, on the client's next tick. */
  public static void sendToPlayer(ServerPlayer p, CustomPacketPayload a, CustomPacketPayload... b) {
    Minecraft client = p.connection.client;
    for (var payload : all(a, b)) deliver(payload, true, client == null ? null : client.player, client == null ? Runnable::run : client::execute);
  }

  /** To the server: handled as the server player this client plays as, on the server's next tick. */
  public static void sendToServer(CustomPacketPayload a, CustomPacketPayload... b) {
    var connection = Minecraft.getInstance().getConnection();
    if (connection == null) throw new IllegalStateException("The client is not connected");
    for (var payload : all(a, b)) deliver(payload, false, connection.serverPlayer, connection.serverPlayer.server::execute);
  }

  /** To every player in the entity's level, and to the entity itself when it is a player. */
  public static void sendToPlayersTrackingEntityAndSelf(net.minecraft.world.entity.Entity e, CustomPacketPayload a, CustomPacketPayload... b) {
    // All server players in the level get it; NeoForge sends only to those tracking the entity.
    for (var other : e.level().getEntities()) {
      if (other instanceof ServerPlayer player) sendToPlayer(player, a, b);
    }
  }

  private static CustomPacketPayload[] all(CustomPacketPayload a, CustomPacketPayload... b) {
    var all = new CustomPacketPayload[b.length + 1];
    all[0] = a;
    System.arraycopy(b, 0, all, 1, b.length);
    return all;
  }

  /** Writes the payload with its codec and reads it back; a receiver in this process then handles what was read. */
  @SuppressWarnings("unchecked")
  private static <T extends CustomPacketPayload> void deliver(CustomPacketPayload payload, boolean toClient, Player receiver, Consumer<Runnable> work) {
    var registered = (PayloadRegistrar.Registered<T>) PayloadRegistrar.registered().get(payload.type().id());
    if (registered == null || registered.toClient() != toClient) {
      throw new IllegalArgumentException("No payload " + payload.type().id() + " registered to the " + (toClient ? "client" : "server"));
    }
    var buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
    registered.codec().encode(buf, (T) payload);
    T read = registered.codec().decode(buf);
    // No receiver here: the payload is dropped, not sent on a connection.
    if (receiver == null) return;
    registered.handler().handle(read, new IPayloadContext() {
      public CompletableFuture<Void> enqueueWork(Runnable r) {
        var done = new CompletableFuture<Void>();
        work.accept(() -> {
          r.run();
          done.complete(null);
        });
        return done;
      }

      public Player player() {
        return receiver;
      }
    });
  }
}
