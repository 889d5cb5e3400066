package net.lordedex.law;

/** The marks shown beside a name for what the law made of its bearer. */
public enum Badge {
    /**
     * Each mark is a one-character string drawn beside the name.
     */
    RENEGADE("\u2620"), REAPER("\u2694"), JUDGE("\u2696");

    private final String mark;

    Badge(String mark) { this.mark = mark; }

    public String mark() { return mark; }
}
