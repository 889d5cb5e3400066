// Stand-in for NeoForge's PacketDistributor (net.neoforged.neoforge.network): only the members the Polis mods call.
package net.neoforged.neoforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PacketDistributor {
  public static void sendToPlayer(net.minecraft.server.level.ServerPlayer p, CustomPacketPayload a, CustomPacketPayload... b) { throw new UnsupportedOperationException(); }
  public static void sendToServer(CustomPacketPayload a, CustomPacketPayload... b) { throw new UnsupportedOperationException(); }
  public static void sendToPlayersTrackingEntityAndSelf(net.minecraft.world.entity.Entity e, CustomPacketPayload a, CustomPacketPayload... b) { throw new UnsupportedOperationException(); }
}
