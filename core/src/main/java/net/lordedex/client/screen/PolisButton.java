package net.lordedex.client.screen;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/** A button on the guide's screen: a label, an icon if it is given one, and what a click does. */
final class PolisButton {
    /**
     * The icon is a square of this many pixels.
     */
    private static final int ICON = 16;
    private static final int ICON_GAP = 4;

    /** How a button stands out: the main way on from a page, or a quiet one beside it. */
    enum Style { PRIMARY, QUIET }

    private final Rect bounds;
    private final Component label;
    private final Style style;
    private final Runnable onPress;
    private String icon;

    PolisButton(Rect bounds, Component label, Style style, Runnable onPress) {
        this.bounds = bounds;
        this.label = label;
        this.style = style;
        this.onPress = onPress;
    }

    /**
     * Returns the button so calls can be chained; a null name leaves it without an icon.
     */
    PolisButton icon(String name) {
        icon = name;
        return this;
    }

    /** The width an icon adds before the label. */
    static int pictureRoom() { return ICON + ICON_GAP; }

    /** Presses the button when the click is on it. */
    boolean click(double mouseX, double mouseY) {
        if (!bounds.contains(mouseX, mouseY)) return false;
        onPress.run();
        return true;
    }

    void draw(Gfx graphics, Font font, int mouseX, int mouseY) {
        int face = style == Style.PRIMARY ? -2063318 : 0x40FFFFFF;
        graphics.fill(bounds.x(), bounds.y(), bounds.right(), bounds.bottom(), face);
        // Under the mouse, a one pixel strip is drawn along the bottom edge.
        if (bounds.contains(mouseX, mouseY))
            graphics.fill(bounds.x(), bounds.bottom() - 1, bounds.right(), bounds.bottom(), -856090);
        int x = bounds.x() + Ui.BUTTON_PAD;
        if (icon != null) {
            // The icon is centred in the height: a 20 pixel button draws it 2 pixels down.
            graphics.icon(icon, x, bounds.y() + (bounds.height() - ICON) / 2);
            x += pictureRoom();
        }
        // The label is cut to the room right of x. The max keeps the width from going negative
        // when the padding and icon overrun a narrow button.
        String shown = font.plainSubstrByWidth(label.getString(), Math.max(0, bounds.right() - x));
        graphics.text(font, shown, x, bounds.y() + (bounds.height() - font.lineHeight) / 2, -856090);
    }
}
