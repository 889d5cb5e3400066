package net.lordedex.client.screen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;

/** The guide's text helpers: button widths, wrapping, and single lines cut to their box. */
final class Ui {
    /** Room either side of a button's label. */
    static final int BUTTON_PAD = 8;
    private static final int HEADING = -2063318;

    private Ui() {}

    /**
     * Padding goes on both sides of the label.
     */
    static int buttonWidth(Font font, String label) { return font.width(label) + 2 * BUTTON_PAD; }

    /**
     * Word-wrapped to the width, at most that many lines; a word wider than a line is cut where it stops
     * fitting.
     */
    static List<String> wrap(Font font, String text, int width, int maxLines) {
        List<String> lines = new ArrayList<>();
        String line = "";
        // Blank text yields a single empty word that is never added, so it wraps to no lines.
        for (String word : text.trim().split("\\s+")) {
            String joined = line.isEmpty() ? word : line + " " + word;
            if (font.width(joined) <= width) {
                line = joined;
                continue;
            }
            // The current line is flushed before the word that overflowed it.
            if (!line.isEmpty()) lines.add(line);
            // A word too wide for any line is cut into pieces, each filling a line.
            while (font.width(word) > width) {
                // at least one character a line, however narrow the width
                String part = font.plainSubstrByWidth(word, width);
                // When not even one character fits, one is taken anyway so the loop always moves
                // on.
                if (part.isEmpty()) part = word.substring(0, 1);
                lines.add(part);
                word = word.substring(part.length());
            }
            // Whatever is left of the word starts the next line.
            line = word;
        }
        if (!line.isEmpty()) lines.add(line);
        // Extra lines are dropped with no mark. subList is a view of the list.
        return lines.size() > maxLines ? lines.subList(0, maxLines) : lines;
    }

    /** A heading over the rows under it, in the accent. */
    static void heading(Gfx graphics, Font font, Rect box, String text) {
        text(graphics, font, box, text, HEADING);
    }

    /** One line, cut where it leaves its box. */
    static void text(Gfx graphics, Font font, Rect box, String text, int colour) {
        graphics.text(font, font.plainSubstrByWidth(text, box.width()), box.x(), box.y(), colour);
    }

    /** One line at twice the size, for a box two lines high. */
    static void display(Gfx graphics, Font font, Rect box, String text, int colour) {
        // Half the width is used because the text is drawn at twice the size, from the box's
        // corner.
        String shown = font.plainSubstrByWidth(text, box.width() / 2);
        graphics.scaled(box.x(), box.y(), 2, () -> graphics.text(font, shown, 0, 0, colour));
    }

    /** Hands out rows one under another from the top of its box. */
    static final class Column {
        private final Rect box;
        private int used;

        Column(Rect box) { this.box = box; }

        /**
         * Rows are handed out past the box's bottom without a check.
         */
        Rect row(int height) {
            Rect row = new Rect(box.x(), box.y() + used, box.width(), height);
            used += height;
            return row;
        }
    }
}
