// Stand-in for Minecraft (client)'s Minecraft (net.minecraft.client): only the members the Polis mods call.
package net.minecraft.client;

import java.util.*;
import java.util.function.*;

public class Minecraft {
  public net.minecraft.client.player.LocalPlayer player;
  public net.minecraft.client.gui.screens.Screen screen;
  public final Options options = null;
  public net.minecraft.client.multiplayer.ClientLevel level;
  public static Minecraft getInstance() { throw new UnsupportedOperationException(); }
  public net.minecraft.client.multiplayer.ClientPacketListener getConnection() { throw new UnsupportedOperationException(); }
  public net.minecraft.client.sounds.SoundManager getSoundManager() { throw new UnsupportedOperationException(); }
}
