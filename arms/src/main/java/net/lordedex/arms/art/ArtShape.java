package net.lordedex.arms.art;

import net.lordedex.arms.rule.Swing;

/**
 * How a technique's hits reach: the half-angle of the cone, whether every body
 * in it counts, and the swing the hit reads as.
 */
public enum ArtShape {

    /** A point; lands on the single body closest to the sight line. */
    THRUST(15.0, false, Swing.THRUST),

    /** A wide arc; one body. */
    CUT(45.0, false, Swing.CUT),

    /** A narrower arc; one body. */
    CHOP(25.0, false, Swing.CHOP),

    /** A very wide arc that counts every body in it. */
    SWEEP(100.0, true, Swing.CUT);

    /**
     * Degrees either side of the sight line, so the full cone is twice this: SWEEP's 100 spans 200
     * degrees, more than a half-turn.
     */
    private final double halfAngle;
    /**
     * When false, only the single closest body is hit, however many stand in the cone.
     */
    private final boolean all;
    private final Swing swing;

    ArtShape(final double halfAngle, final boolean all, final Swing swing) {
        this.halfAngle = halfAngle;
        this.all = all;
        // SWEEP reuses CUT here, so a sweep hit reads as a cut.
        this.swing = swing;
    }

    /**
     * How far off the sight line a body may stand and still count.
     *
     * @return the half-angle in degrees
     */
    public double halfAngle() {
        return halfAngle;
    }

    /**
     * Whether every body in the cone counts, not only the first.
     *
     * @return true for a sweep
     */
    public boolean all() {
        return all;
    }

    /**
     * The swing the shape's hits read as.
     *
     * @return THRUST for a thrust, CHOP for a chop, CUT for a cut or a sweep
     */
    public Swing swing() {
        return swing;
    }
}
