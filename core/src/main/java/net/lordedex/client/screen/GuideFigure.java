package net.lordedex.client.screen;

import java.util.List;

import net.minecraft.client.gui.Font;

/** A drawing set among a leaf's paragraphs. This program draws none, so every leaf is text alone. */
interface GuideFigure {

    /** The figures placed after that paragraph of the leaf ({@link GuideTopic#LEAD} for its lead). */
    static List<GuideFigure> after(GuideTopic topic, int paragraph) {
        // Always empty, so figuresAfter adds nothing and no figure is placed.
        return List.of();
    }

    /** The figure laid out for that width. */
    Laid lay(Font font, int width);

    /** A figure laid out: its height, and how it draws in its box. */
    interface Laid {
        /**
         * Counted into the page's scroll height, with six pixels of spacing added.
         */
        int height();

        void draw(Gfx graphics, Font font, Rect box, int mouseX, int mouseY);
    }
}
