package net.lordedex.arms.rule;

/**
  Where on the body a strike lands, and the geometry used to find it.
*/
public final class ZoneRule
{
    /**
      Iterations of the ternary search in {@link #nearest}. A fixed count rather than a tolerance,
      so every search takes the same time.
    */
    private static final int SEARCH_STEPS = 48;


    private ZoneRule()
    {
        //static only
    }


    /**
      The zone a point reads to, from its position in the struck volume.
      @param height  where in the volume it struck, 0 (floor) to 1 (ceiling)
      @param lateral how far off the mid-line it struck, 0 (centre) to 1 (edge)
      @param frontal whether it was struck from the front
      @param z       the zone tuning
      @return        the zone
    */
    public static Zone zone(final double height, final double lateral, final boolean frontal, final Tuning.Zones z)
    {
        // Head is tested first, so any height at or above headFrom is head or face whatever the
        // lateral. At or above faceTo, even a frontal strike reads HEAD.
        if (height >= z.headFrom()) return frontal && height < z.faceTo() ? Zone.FACE : Zone.HEAD;
        // Feet are tested before legs because feetBelow lies under torsoFrom.
        if (height < z.feetBelow()) return Zone.FEET;
        if (height < z.torsoFrom()) return Zone.LEGS;
        // Lateral only matters at torso height, so a wide strike to the legs stays LEGS.
        return lateral >= z.armsLateral() ? Zone.ARMS : Zone.TORSO;
    }


    /**
      The point of the box nearest to a ray. Boxes are convex, so the distance to the box is convex
      along the ray and a ternary search finds its minimum; the result is the nearest ray point
      clamped into the box.
      @param origin    the ray's start
      @param direction the ray's direction
      @param reach     how far the ray may run
      @param box       the volume, as minX, minY, minZ, maxX, maxY, maxZ
      @return          the point in the box nearest the ray
    */
    public static double[] nearest(final double[] origin, final double[] direction, final double reach,
                                   final double[] box)
    {
        // A negative reach collapses the search to the origin. The direction is not normalised, so
        // reach counts in direction lengths.
        double lo = 0, hi = Math.max(0, reach);
        // Each step keeps two thirds of the interval, so 48 steps shrink it to about 3.5e-9 of the
        // reach.
        for (int i = 0; i < SEARCH_STEPS; i++)
        {
            final double a = lo + (hi - lo) / 3, b = hi - (hi - lo) / 3;
            // On a tie the far third is dropped. Where the ray passes through the box the gap is 0
            // over a stretch, and any point there will do.
            if (gap(origin, direction, a, box) <= gap(origin, direction, b, box)) hi = b;
            else lo = a;
        }
        // The result is clamped, so it lies in the box even when the ray misses it.
        return clamp(along(origin, direction, (lo + hi) / 2), box);
    }


    /**
      The strike's height in the volume, 0 (floor) to 1 (ceiling).
      @param y    the point's height
      @param minY the volume's bottom edge
      @param maxY the volume's top edge
      @return     the clamped fraction up the volume, or 0.5 when the volume has no height
    */
    public static double height(final double y, final double minY, final double maxY)
    {
        final double span = maxY - minY;
        // A flat volume reads as mid-height instead of dividing by zero. For example, y 1.5 in
        // 1..2.8 gives 0.5 / 1.8, about 0.28.
        return span <= 0 ? 0.5 : Math.max(0, Math.min(1, (y - minY) / span));
    }


    /**
      How far off the mid-line a strike landed, 0 (through the centre) to 1 (the outer edge).
      @param dx       the strike relative to the volume's centre, on x
      @param dz       the strike relative to the volume's centre, on z
      @param yaw      the look, in degrees, that defines the mid-line
      @param halfWide half the volume's width
      @return         off the mid-line as a share of the half width, or 0 when the width is not positive
    */
    public static double lateral(final double dx, final double dz, final double yaw, final double halfWide)
    {
        //distance along the axis perpendicular to the look
        final double r = Math.toRadians(yaw);
        // (-cos, -sin) is perpendicular to the forward (-sin, cos), and the absolute value below
        // makes left and right count the same. Yaw 0, dx 0.3 and halfWide 0.3 give 1.
        final double across = dx * -Math.cos(r) + dz * -Math.sin(r);
        return halfWide <= 0 ? 0 : Math.min(1, Math.abs(across) / halfWide);
    }


    /**
      How direct the strike was, -1 (behind) to 0 (the flank) and +1 (head on).
      @param yaw the look, degrees
      @param dx  the horizontal offset on x
      @param dz  the horizontal offset on z
      @return    the cosine between the look and the offset, or 1 when the offset is too short
    */
    public static double facing(final double yaw, final double dx, final double dz)
    {
        final double length = Math.sqrt(dx * dx + dz * dz);
        // A zero offset has no direction, so it counts as head on rather than being divided by
        // zero.
        if (length < 1e-6) return 1;
        //yaw 0 faces +Z and yaw 90 faces -X, so forward is (-sin, cos)
        final double r = Math.toRadians(yaw);
        return (-Math.sin(r) * dx + Math.cos(r) * dz) / length;
    }


    /**
      Whether a strike came from within the rear arc.
      @param facing  the value from {@link #facing}
      @param degrees the rear arc's width
    */
    public static boolean behind(final double facing, final double degrees)
    {
        // At 100 degrees, behind means facing at or below -cos 50°, about -0.64. A 360 arc makes
        // every strike behind.
        return facing <= -Math.cos(Math.toRadians(degrees / 2));
    }


    /**
      Whether a strike came from within the front arc.
      @param facing  the value from {@link #facing}
      @param degrees the front arc's width
    */
    public static boolean before(final double facing, final double degrees)
    {
        // At 120 degrees, ahead means facing at or above cos 60° = 0.5.
        return facing >= Math.cos(Math.toRadians(degrees / 2));
    }


    //squared distance from the ray point at t to the box. convex, which is the whole argument
    private static double gap(final double[] origin, final double[] direction, final double t,
                              final double[] box)
    {
        final double[] at = along(origin, direction, t);
        final double[] near = clamp(at, box);
        final double x = at[0] - near[0], y = at[1] - near[1], z = at[2] - near[2];
        // The squared distance has its minimum at the same point, with no square root needed.
        return x * x + y * y + z * z;
    }


    //the point t along the ray
    private static double[] along(final double[] origin, final double[] direction, final double t)
    {
        return new double[]{origin[0] + direction[0] * t, origin[1] + direction[1] * t,
                origin[2] + direction[2] * t};
    }


    //the point, held to the box
    private static double[] clamp(final double[] at, final double[] box)
    {
        return new double[]{Math.max(box[0], Math.min(box[3], at[0])),
                Math.max(box[1], Math.min(box[4], at[1])), Math.max(box[2], Math.min(box[5], at[2]))};
    }
}
