// Stand-in for Minecraft's Screen: a full-window GUI that is laid out for its size, drawn each frame and handed input.
package net.minecraft.client.gui.screens;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
  protected final Component title;
  protected Minecraft minecraft;
  protected Font font;
  public int width;
  public int height;

  protected Screen(Component title) {
    this.title = title;
  }

  /** Lays the screen out for the window it is shown in. */
  public final void init(Minecraft minecraft, int width, int height) {
    this.minecraft = minecraft;
    this.font = minecraft.font;
    this.width = width;
    this.height = height;
    init();
  }

  protected void init() {}

  /** The window changed size: laid out again for the new one. */
  public void resize(Minecraft minecraft, int width, int height) {
    init(minecraft, width, height);
  }

  public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

  public boolean mouseClicked(double mouseX, double mouseY, int button) {
    return false;
  }

  public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
    return false;
  }

  /** Escape closes the screen. */
  public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
    // Escape always closes here; Minecraft first asks shouldCloseOnEsc, which can refuse.
    if (keyCode != GLFW.GLFW_KEY_ESCAPE) return false;
    onClose();
    return true;
  }

  public void onClose() {
    minecraft.setScreen(null);
  }
}
