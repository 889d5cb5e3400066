package net.lordedex.client.screen;

/** A box on the screen in GUI pixels: its top left corner and its size. */
record Rect(int x, int y, int width, int height) {

    int right() { return x + width; }

    int bottom() { return y + height; }

    /** The strip of that height along the bottom. */
    Rect bottom(int h) { return new Rect(x, bottom() - h, width, h); }

    /** All but the strip of that height along the bottom. */
    Rect aboveBottom(int h) { return new Rect(x, y, width, height - h); }

    Rect withWidth(int w) { return new Rect(x, y, w, height); }

    Rect withHeight(int h) { return new Rect(x, y, width, h); }

    /** Whether the point lies inside, the right and bottom edges left out. */
    boolean contains(double px, double py) {
        // Half-open, so two boxes sharing an edge never both hold a point.
        return px >= x && px < right() && py >= y && py < bottom();
    }
}
