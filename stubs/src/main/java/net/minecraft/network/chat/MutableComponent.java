// Stand-in for Minecraft's MutableComponent: a translation key with its arguments, then the text appended to it; read through the language.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
  private final String key;
  private final Object[] args;
  /** Written out as it is, not a key. */
  private boolean literal;
  private final List<Component> siblings = new ArrayList<>();

  MutableComponent(String key, Object[] args) {
    this.key = key;
    this.args = args.clone();
  }

  /** The key's text with the arguments put in, then every appended piece. */
  public String getString() {
    Object[] shown = new Object[args.length];
    for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
    String text = literal ? key : Language.getInstance().getOrDefault(key);
    StringBuilder out = new StringBuilder();
    try {
      out.append(literal ? text : String.format(text, shown));
    } catch (IllegalFormatException e) {
      out.append(text);
    }
    for (Component sibling : siblings) out.append(sibling.getString());
    return out.toString();
  }

  public MutableComponent copy() {
    MutableComponent copy = new MutableComponent(key, args);
    copy.literal = literal;
    copy.siblings.addAll(siblings);
    return copy;
  }

  /** Styles are not drawn in this process, so the text is unchanged. */
  public MutableComponent withStyle(net.minecraft.ChatFormatting f) {
    return this;
  }

  public MutableComponent append(String s) {
    MutableComponent text = new MutableComponent(s, new Object[0]);
    text.literal = true;
    return append(text);
  }

  public MutableComponent append(Component c) {
    siblings.add(c);
    return this;
  }
}
