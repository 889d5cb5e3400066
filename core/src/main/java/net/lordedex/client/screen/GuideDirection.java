package net.lordedex.client.screen;

import java.util.Locale;

/**
 * The careers that head the directions of the guide, each a section over its leaves.
 */
enum GuideDirection {
    /**
     * Group "path" differs from the name, yet title() keys on name(): polis.guide.direction.start.
     * Renaming a constant changes its key.
     */
    START("path"),
    ENGINEER("engineer"),
    STEWARD("steward"),
    CITIZEN("citizen"),
    FIGHTER("fighter"),
    EXPLORER("explorer");
    private final String group;
    GuideDirection(String group) {this.group = group;}
    /** The trail career group of the branch. */
    String group() {return group;}
    /** The lang key of the career's name. */
    String title() {return "polis.guide.direction." + name().toLowerCase(Locale.ROOT);}
}
