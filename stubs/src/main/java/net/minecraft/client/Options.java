// Stand-in for Minecraft's Options: whether the GUI is hidden, and the attack key.
package net.minecraft.client;

public class Options {
  public boolean hideGui;
  public final KeyMapping keyAttack = new KeyMapping("key.attack", net.neoforged.neoforge.client.settings.KeyConflictContext.IN_GAME,
      com.mojang.blaze3d.platform.InputConstants.Type.MOUSE, 0, "key.categories.gameplay");
}
