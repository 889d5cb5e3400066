// Stand-in for Minecraft's LocalPlayer: the client's own player, in the client's level, kept level with the server's copy.
package net.minecraft.client.player;

public class LocalPlayer extends AbstractClientPlayer {
  public LocalPlayer(net.minecraft.client.multiplayer.ClientLevel level, com.mojang.authlib.GameProfile profile) {
    super(level, profile);
  }

  /** Brought level with the server's copy, as the game's packets keep it: what it carries and holds, and what it uses. */
  public void sync(net.minecraft.server.level.ServerPlayer from) {
    for (int i = 0; i < getInventory().getContainerSize(); i++) getInventory().setItem(i, from.getInventory().getItem(i).copy());
    getInventory().selected = from.getInventory().selected;
    if (!from.isUsingItem()) stopUsingItem();
    else if (!isUsingItem()) startUsingItem(from.getUsedItemHand());
  }
}
