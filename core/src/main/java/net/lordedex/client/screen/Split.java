package net.lordedex.client.screen;

/**
 * The list beside its page when the width leaves the page room enough, otherwise one of them at a time,
 * the open page keeping a strip on top for the way back to the list.
 */
record Split(Rect list, Rect detail, boolean showsList, boolean showsDetail, Rect back) {
    /** Narrower than this beside the list, the page takes the whole width. */
    private static final int NARROWEST_PAGE = 200;
    private static final int GAP = 6;
    private static final int BACK_W = 44;
    private static final int BACK_H = 18;

    static Split of(Rect area, int listSharePercent, int listMaxPx, boolean detailOpen) {
        // An area 400 wide at 30% with a 150 cap gives a list 120 wide, leaving 274 for the page,
        // which is enough to sit side by side.
        int listWidth = Math.min(area.width() * listSharePercent / 100, listMaxPx);
        // With GAP 6, the page needs the area to be at least listWidth + 206 wide.
        int pageWidth = area.width() - listWidth - GAP;
        if (pageWidth >= NARROWEST_PAGE)
            return new Split(area.withWidth(listWidth),
                    new Rect(area.x() + listWidth + GAP, area.y(), pageWidth, area.height()), true, true, null);
        // When narrow, the page sits below the back strip, 18 + 6 down, and its height is clamped
        // at zero.
        Rect page = new Rect(area.x(), area.y() + BACK_H + GAP, area.width(),
                Math.max(0, area.height() - BACK_H - GAP));
        // the way back is there only while the page hides the list
        return new Split(area, page, !detailOpen, detailOpen,
                detailOpen ? new Rect(area.x(), area.y(), BACK_W, BACK_H) : null);
    }
}
