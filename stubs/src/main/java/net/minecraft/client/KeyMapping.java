// Stand-in for Minecraft's KeyMapping: a named key binding that can be pressed and released.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
  private final String name;
  private final InputConstants.Type type;
  private final int key;
  private final String category;
  private boolean down;
  private int clicks;

  public KeyMapping(String d, net.neoforged.neoforge.client.settings.IKeyConflictContext c, InputConstants.Type t, int k, String cat) {
    this.name = d;
    this.type = t;
    this.key = k;
    this.category = cat;
  }

  public String getName() {
    return name;
  }

  public String getCategory() {
    return category;
  }

  public boolean isDown() {
    return down;
  }

  /** True once for each press not yet consumed. */
  public boolean consumeClick() {
    if (clicks == 0) return false;
    clicks--;
    return true;
  }

  /** Presses or releases the key; a press counts as one click. */
  public void setDown(boolean b) {
    if (b && !down) clicks++;
    down = b;
  }
}
