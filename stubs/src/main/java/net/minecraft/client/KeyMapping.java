// Stand-in for Minecraft's KeyMapping: a named key binding that can be pressed and released.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.network.chat.Component;

public class KeyMapping {
  private static final Map<String, KeyMapping> ALL = new HashMap<>();

  private final String name;
  private final InputConstants.Type type;
  private final int key;
  private boolean down;
  private int clicks;

  public KeyMapping(String d, net.neoforged.neoforge.client.settings.IKeyConflictContext c, InputConstants.Type t, int k, String cat) {
    this.name = d;
    this.type = t;
    this.key = k;
    ALL.put(d, this);
  }

  /** The name of the key that mapping is bound to; the mapping's own name translated when there is no such mapping. */
  public static Supplier<Component> createNameSupplier(String name) {
    return () -> {
      KeyMapping mapping = ALL.get(name);
      return mapping == null ? Component.translatable(name) : mapping.getTranslatedKeyMessage();
    };
  }

  /** The bound key as a player reads it: a printable key by its character, a mouse button by its name. */
  public Component getTranslatedKeyMessage() {
    if (type == InputConstants.Type.MOUSE) {
      return switch (key) {
        case 0 -> Component.translatable("key.mouse.left");
        case 1 -> Component.translatable("key.mouse.right");
        case 2 -> Component.translatable("key.mouse.middle");
        default -> Component.translatable("key.mouse", key + 1);
      };
    }
    // Space, F1 and such all read unknown here; Minecraft names each key.
    return key > 32 && key < 127 ? Component.literal(Character.toString(key)) : Component.translatable("key.keyboard.unknown");
  }

  public String getName() {
    return name;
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
    // Minecraft counts clicks in click(), not here.
    if (b && !down) clicks++;
    down = b;
  }
}
