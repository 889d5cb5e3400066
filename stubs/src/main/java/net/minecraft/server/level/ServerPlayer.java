// Stand-in for Minecraft's ServerPlayer: a player on the server, with the server it plays on and its connection.
package net.minecraft.server.level;

public class ServerPlayer extends net.minecraft.world.entity.player.Player implements net.bettercombat.logic.PlayerAttackProperties {
  public net.minecraft.server.network.ServerGamePacketListenerImpl connection;
  public final net.minecraft.server.MinecraftServer server;

  public ServerPlayer(net.minecraft.server.MinecraftServer server, ServerLevel level, com.mojang.authlib.GameProfile profile) {
    super(level, profile);
    this.server = server;
    this.connection = new net.minecraft.server.network.ServerGamePacketListenerImpl(this);
  }
}
