package net.lordedex.client.screen;

import java.util.List;
import java.util.function.ToIntFunction;

/** Rows of their own heights laid top to bottom in an area, scrolled by the wheel one step a notch. */
final class ScrollList<T> {
    private static final int BAR = 2;
    private final int step;
    private Rect area = new Rect(0, 0, 0, 0);
    private List<T> rows = List.of();
    /** Where each row starts below the first, and last the height of them all. */
    private int[] tops = new int[1];
    private int offset;

    ScrollList(int step) { this.step = step; }

    void reset() { offset = 0; }

    void bind(Rect area, List<T> rows, ToIntFunction<? super T> heightOf) {
        this.area = area;
        this.rows = rows;
        tops = new int[rows.size() + 1];
        for (int index = 0; index < rows.size(); index++)
            tops[index + 1] = tops[index] + heightOf.applyAsInt(rows.get(index));
        // The scroll is kept across rebinds and pulled back only when the rows no longer reach
        // that far.
        offset = Math.max(0, Math.min(offset, most()));
    }

    /** How far the rows scroll before the last one's bottom meets the area's. */
    private int most() { return Math.max(0, tops[rows.size()] - area.height()); }

    Rect area() { return area; }

    int count() { return rows.size(); }

    T at(int index) { return rows.get(index); }

    Rect rowAt(int index) {
        // Rows move up by the offset; a row may lie partly or wholly outside the area.
        return new Rect(area.x(), area.y() + tops[index] - offset, area.width(), tops[index + 1] - tops[index]);
    }

    /**
     * A row that only partly overlaps the area still counts as showing.
     */
    boolean showing(Rect row) { return row.bottom() > area.y() && row.y() < area.bottom(); }

    /** The row under the mouse, or -1. */
    int indexAt(int mouseX, int mouseY) {
        // Outside the area nothing is hit, even where a scrolled-off row would lie.
        if (!area.contains(mouseX, mouseY)) return -1;
        for (int index = 0; index < count(); index++)
            if (rowAt(index).contains(mouseX, mouseY)) return index;
        return -1;
    }

    /** Scrolls by the wheel's notches, up for more than nought; whether the rows moved. */
    boolean scrollBy(double amount) {
        int was = offset;
        // A positive amount lowers the offset: with step 12, one notch up moves the rows 12
        // pixels. The result is clamped to 0..most().
        offset = (int) Math.max(0, Math.min(most(), offset - Math.round(amount * step)));
        return offset != was;
    }

    /** Along the right edge, only when the rows overflow: a thumb as long as the share shown, where it is. */
    void drawBar(Gfx graphics, int mouseX, int mouseY) {
        int total = tops[rows.size()];
        if (total <= area.height()) return;
        // The thumb is at least 8 high; an area 100 high over rows 400 high gives 25.
        int thumb = Math.max(8, area.height() * area.height() / total);
        // most() is above zero here because the rows overflow, so this never divides by zero. At
        // the full offset the thumb meets the area's bottom.
        int top = area.y() + (area.height() - thumb) * offset / most();
        int x = area.right() - BAR;
        graphics.fill(x, area.y(), area.right(), area.bottom(), 0x40000000);
        graphics.fill(x, top, area.right(), top + thumb, area.contains(mouseX, mouseY) ? -856090 : -5856874);
    }
}
