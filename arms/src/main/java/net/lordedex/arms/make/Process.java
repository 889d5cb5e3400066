package net.lordedex.arms.make;

/** the act that set a piece's quality. */
public enum Process {

    CRAFTING("crafting", Grade.STANDARD),
    CREATE("create", Grade.FINE),
    QUENCH("quench", Grade.MASTERWORK),
    FOUND("found", Grade.MASTERWORK);

    /**
     * ids are what of(String) looks up, so they must stay distinct and unchanged.
     */
    private final String id;
    private final Grade ceiling;

    Process(String id, Grade ceiling) {
        this.id = id;
        this.ceiling = ceiling;
    }

    public String id() {
        return id;
    }

    /** the highest grade this process may reach. */
    public Grade ceiling() {
        return ceiling;
    }

    /**
     * an unknown id gives null, not an exception.
     */
    public static Process of(String id) {
        for (Process p : values()) if (p.id.equals(id)) return p;
        return null;
    }
}
