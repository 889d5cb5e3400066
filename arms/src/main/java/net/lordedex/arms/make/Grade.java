/*
 * Names the four quality grades from lowest to highest; each grade's ordinal sets which is lower,
 * and its string id is what saves store.
 */
package net.lordedex.arms.make;

public enum Grade {
    CRUDE("crude"),
    STANDARD("standard"),
    FINE("fine"),
    MASTERWORK("masterwork");

    private final String id;

    Grade(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    /**
     * Unknown or null ids give null, so callers must check.
     */
    public static Grade of(String id) {
        for (var grade : values()) if (grade.id.equals(id)) return grade;
        return null;
    }

    /** The lower of two grades. */
    public static Grade min(Grade a, Grade b) {
        return a.ordinal() <= b.ordinal() ? a : b;
    }
}
