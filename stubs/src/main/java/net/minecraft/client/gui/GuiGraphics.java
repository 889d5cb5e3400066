// Stand-in for Minecraft's GuiGraphics: records what is filled, written and blitted, through the pose and inside the scissor.
package net.minecraft.client.gui;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
  /** One thing drawn, in screen pixels: a fill, a line of text or a sprite, with its colour (ARGB). */
  public record Drawn(String what, int x, int y, int width, int height, String text, int colour) {}

  private final int width;
  private final int height;
  private final PoseStack pose = new PoseStack();
  private final Deque<int[]> scissors = new ArrayDeque<>();
  private final List<Drawn> drawn = new ArrayList<>();
  private float alpha = 1;

  public GuiGraphics(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int guiWidth() {
    return width;
  }

  public int guiHeight() {
    return height;
  }

  public PoseStack pose() {
    return pose;
  }

  public void fill(int x1, int y1, int x2, int y2, int colour) {
    record("fill", Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1), "", colour);
  }

  /** Writes the text with its top left at (x, y); answers where the text ends. */
  public int drawString(Font font, String text, int x, int y, int colour) {
    record("text", x, y, font.width(text), font.lineHeight, text, colour);
    return x + font.width(text);
  }

  public void blitSprite(ResourceLocation sprite, int x, int y, int w, int h) {
    record("sprite", x, y, w, h, sprite.toString(), Math.round(alpha * 255) << 24 | 0xFFFFFF);
  }

  public void setColor(float red, float green, float blue, float alpha) {
    // Only alpha is kept here; Minecraft's setColor also tints red, green and blue.
    this.alpha = alpha;
  }

  /** Nothing is drawn outside this box (screen pixels) until it is taken away; boxes inside boxes are cut to both. */
  public void enableScissor(int x1, int y1, int x2, int y2) {
    int[] box = {x1, y1, x2, y2};
    int[] outer = scissors.peek();
    if (outer != null) box = new int[] {Math.max(x1, outer[0]), Math.max(y1, outer[1]), Math.min(x2, outer[2]), Math.min(y2, outer[3])};
    scissors.push(box);
  }

  public void disableScissor() {
    scissors.pop();
  }

  /** Everything drawn so far that can be seen, in order. */
  public List<Drawn> drawn() {
    return drawn;
  }

  private void record(String what, int x, int y, int w, int h, String text, int colour) {
    float[] from = pose.map(x, y);
    float[] to = pose.map(x + w, y + h);
    int x1 = Math.round(from[0]);
    int y1 = Math.round(from[1]);
    int x2 = Math.round(to[0]);
    int y2 = Math.round(to[1]);
    int[] box = scissors.isEmpty() ? new int[] {0, 0, width, height} : scissors.peek();
    if (x2 <= box[0] || x1 >= box[2] || y2 <= box[1] || y1 >= box[3]) return;
    drawn.add(new Drawn(what, x1, y1, x2 - x1, y2 - y1, text, colour));
  }
}
