// Stand-in for Minecraft's LocalPlayer: the client's own player, in the client's level.
package net.minecraft.client.player;

public class LocalPlayer extends AbstractClientPlayer {
  public LocalPlayer(net.minecraft.client.multiplayer.ClientLevel level, com.mojang.authlib.GameProfile profile) {
    super(level, profile);
  }
}
