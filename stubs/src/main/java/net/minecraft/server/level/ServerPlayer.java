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

  /** Closes the open menu, telling the game bus with PlayerContainerEvent.Close first. */
  @Override
  public void closeContainer() {
    net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerContainerEvent.Close(this, containerMenu));
    super.closeContainer();
  }
}
