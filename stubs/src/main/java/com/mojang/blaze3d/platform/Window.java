// Stand-in for Blaze3D's Window: the game window, as wide and high as the GUI is laid out.
package com.mojang.blaze3d.platform;

public class Window {
  private final int guiScaledWidth;
  private final int guiScaledHeight;

  public Window(int guiScaledWidth, int guiScaledHeight) {
    this.guiScaledWidth = guiScaledWidth;
    this.guiScaledHeight = guiScaledHeight;
  }

  public int getGuiScaledWidth() {
    return guiScaledWidth;
  }

  public int getGuiScaledHeight() {
    return guiScaledHeight;
  }
}
