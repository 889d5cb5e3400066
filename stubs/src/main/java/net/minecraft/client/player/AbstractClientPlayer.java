// Stand-in for Minecraft's AbstractClientPlayer: a player as a client sees it, with the attack animation Better Combat gives it.
package net.minecraft.client.player;

public abstract class AbstractClientPlayer extends net.minecraft.world.entity.player.Player implements net.bettercombat.logic.PlayerAttackProperties {
  public final net.bettercombat.client.animation.SwingAnimation attackAnimation = new net.bettercombat.client.animation.SwingAnimation();

  protected AbstractClientPlayer(net.minecraft.client.multiplayer.ClientLevel level, com.mojang.authlib.GameProfile profile) {
    super(level, profile);
  }
}
