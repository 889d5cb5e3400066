// Stand-in for Minecraft's Font: text measured at a fixed width per character, formatting codes taking none.
package net.minecraft.client.gui;

public class Font {
  /** Every character's advance, in GUI pixels. */
  private static final int ADVANCE = 6;

  public final int lineHeight = 9;

  /**
   * Six per character, unlike Minecraft's per-glyph widths.
   */
  public int width(String text) {
    int width = 0;
    for (int i = 0; i < text.length(); i++) {
      if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) i++;
      else width += ADVANCE;
    }
    return width;
  }

  /** The longest start of the text that fits in that width. */
  public String plainSubstrByWidth(String text, int maxWidth) {
    int end = 0;
    while (end < text.length() && width(text.substring(0, end + 1)) <= maxWidth) end++;
    return text.substring(0, end);
  }
}
