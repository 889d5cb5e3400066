// Stand-in for Minecraft's MutableComponent: literal, translated or key-name text with its style and siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
  private final String text;
  private final String key;
  private final String keybind;
  private final Object[] args;
  private final List<Component> siblings = new ArrayList<>();
  private final List<ChatFormatting> style = new ArrayList<>();

  MutableComponent(String text, String key, String keybind, Object[] args) {
    this.text = text;
    this.key = key;
    this.keybind = keybind;
    this.args = args;
  }

  public String getString() {
    var out = new StringBuilder(own());
    for (Component sibling : siblings) out.append(sibling.getString());
    return out.toString();
  }

  private String own() {
    if (text != null) return text;
    if (keybind != null) return KeyMapping.createNameSupplier(keybind).get().getString();
    var shown = new Object[args.length];
    for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
    String translation = Language.getInstance().getOrDefault(key);
    try {
      // String.format takes any Java conversion here, whereas Minecraft reads only %s, %1$s and
      // %%, and shows the bare translation for any other.
      return String.format(translation, shown);
    } catch (IllegalFormatException e) {
      return translation;
    }
  }

  public MutableComponent copy() {
    var copy = new MutableComponent(text, key, keybind, args);
    copy.siblings.addAll(siblings);
    copy.style.addAll(style);
    return copy;
  }

  public MutableComponent withStyle(ChatFormatting format) {
    style.add(format);
    return this;
  }

  public MutableComponent append(String more) {
    return append(Component.literal(more));
  }

  public MutableComponent append(Component more) {
    siblings.add(more);
    return this;
  }
}
