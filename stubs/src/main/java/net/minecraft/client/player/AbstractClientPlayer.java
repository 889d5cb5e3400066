// Stand-in for Minecraft's AbstractClientPlayer: a player as a client sees it.
package net.minecraft.client.player;

public abstract class AbstractClientPlayer extends net.minecraft.world.entity.player.Player {
  protected AbstractClientPlayer(net.minecraft.client.multiplayer.ClientLevel level, com.mojang.authlib.GameProfile profile) {
    super(level, profile);
  }
}
