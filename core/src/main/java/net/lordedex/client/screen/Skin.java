package net.lordedex.client.screen;

/** How the guide's cards look. */
final class Skin {

    private Skin() {}

    /** A card: faint at rest, brighter under the mouse, the accent down its left edge when chosen. */
    static void card(Gfx graphics, Rect card, float hover, boolean selected, int accent) {
        // Alpha runs from 0x20 at rest to 0x40 at a full hover of 1.
        int alpha = 0x20 + Math.round(0x20 * hover);
        graphics.fill(card.x(), card.y(), card.right(), card.bottom(), alpha << 24 | 0xFFFFFF);
        // The accent strip is 2 pixels wide.
        if (selected) graphics.fill(card.x(), card.y(), card.x() + 2, card.bottom(), accent);
    }
}
