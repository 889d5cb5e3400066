package net.lordedex.client.screen;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/** What the guide draws with: the game's GUI graphics, with the guide's icons and drawing at a scale. */
public final class Gfx {
    private static final int ICON = 16;
    private final GuiGraphics graphics;

    Gfx(GuiGraphics graphics) { this.graphics = graphics; }

    void enableScissor(int x1, int y1, int x2, int y2) { graphics.enableScissor(x1, y1, x2, y2); }

    void disableScissor() { graphics.disableScissor(); }

    void fill(int x1, int y1, int x2, int y2, int colour) { graphics.fill(x1, y1, x2, y2, colour); }

    void text(Font font, String text, int x, int y, int colour) { graphics.drawString(font, text, x, y, colour); }

    /** The named 16 px icon of the core's sprites, at that opacity. */
    public void icon(String name, int x, int y, float alpha) {
        graphics.setColor(1f, 1f, 1f, alpha);
        // Sprite polis:icon/<name>, drawn as a 16 px square.
        graphics.blitSprite(ResourceLocation.fromNamespaceAndPath("polis", "icon/" + name), x, y, ICON, ICON);
        // The tint goes back to opaque white, so later drawing is not faded.
        graphics.setColor(1f, 1f, 1f, 1f);
    }

    void icon(String name, int x, int y) { icon(name, x, y, 1f); }

    /** Draws from (x, y) at that scale. */
    void scaled(int x, int y, float scale, Runnable draw) {
        var pose = graphics.pose();
        pose.pushPose();
        // Translating before scaling keeps (x, y) in screen units; at scale 2 a 16 px icon drawn
        // at 0,0 covers 32 px from there.
        pose.translate(x, y, 0);
        pose.scale(scale, scale, 1);
        draw.run();
        // Popping undoes both translate and scale, so neither reaches later drawing.
        pose.popPose();
    }
}
