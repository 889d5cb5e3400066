// Stand-in for Minecraft's client: its window, font, options, the screen shown, and the player and level it plays in.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
  private static Minecraft instance;

  public LocalPlayer player;
  public Screen screen;
  public final Options options = new Options();
  public ClientLevel level;
  public final Font font = new Font();
  private final Window window = new Window(427, 240);

  /** The loader starts one client; it is the instance from then on. */
  public Minecraft() {
    instance = this;
  }

  public static Minecraft getInstance() {
    return instance;
  }

  public Window getWindow() {
    return window;
  }

  /** Shows that screen laid out for the window, or none. */
  public void setScreen(Screen next) {
    screen = next;
    if (next != null) next.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
  }

  public ClientPacketListener getConnection() {
    throw new UnsupportedOperationException();
  }

  public SoundManager getSoundManager() {
    throw new UnsupportedOperationException();
  }
}
