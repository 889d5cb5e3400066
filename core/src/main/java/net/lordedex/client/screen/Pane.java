package net.lordedex.client.screen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;

/** A part of the guide's screen: laid out in the area it is given, drawn, and handed the input it takes. */
abstract class Pane {
    /** The screen the pane is shown on, set before it is first laid out. */
    GuideScreen screen;
    /** The area the pane was last laid out in. */
    Rect content = new Rect(0, 0, 0, 0);

    /**
     * Read from the client each call rather than kept.
     */
    Font font() { return Minecraft.getInstance().font; }

    /**
     * The screen field must already be set here; content holds the area this was last given.
     */
    abstract void build(Rect area);

    abstract void draw(Gfx graphics, int mouseX, int mouseY);

    /** Whether the click was taken. */
    abstract boolean click(int mouseX, int mouseY, int button);

    /** Whether the wheel was taken. */
    abstract boolean scroll(double mouseX, double mouseY, double amount);

    /** Whether the pane went back a step; when it did not, the screen goes back instead. */
    abstract boolean back();
}
