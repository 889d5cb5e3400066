// Stand-in for Minecraft's Options: the client's settings and its attack key.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.neoforged.neoforge.client.settings.KeyConflictContext;

public class Options {
  public boolean hideGui;
  public final KeyMapping keyAttack = new KeyMapping("key.attack", KeyConflictContext.IN_GAME, InputConstants.Type.MOUSE, 0, "key.categories.gameplay");
}
