package net.lordedex.server;

/** Personal loot, where each player finds their own. It is not part of this program, so loot is shared. */
public final class PersonalLoot {

    /** Whether personal loot is installed. */
    public record Installed(boolean present) {}

    private PersonalLoot() {}

    /**
     * Always absent, so driftParagraphs() is always 0.
     */
    public static Installed installed() { return new Installed(false); }
}
