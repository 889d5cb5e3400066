package net.lordedex.arms.rule;

/**
  One shape parameter to a two-uniform roll and its endpoints, in one place.

  <p>The roll is {@code mean * (1 - width + width * (u1 + u2))}.
*/
public final class RollRule
{
    private RollRule()
    {
        //static only
    }


    /**
      A roll's multiplier.

      @param width the roll's width, clamped to 0..1
      @param u1    the first uniform draw, 0..1
      @param u2    the second uniform draw, 0..1
      @return      the multiplier on the mean: 1 at width 0, {@code 1 - width} at the floor, {@code 1 + width} at the top
    */
    public static double roll(final double width, final double u1, final double u2)
    {
        final double w = Math.max(0, Math.min(1, width));
        // Summing two uniforms centres the roll on the mean, with the middle more likely than the
        // ends. Width 0.25 gives 0.75 to 1.25, so a mean of 8 rolls between 6 and 10.
        return 1 + w * (u1 + u2 - 1.0);
    }


    /**
      The floor of the band.
      @param mean  the true value
      @param width the roll's width, as {@link #roll}
      @return      where the band opens
    */
    public static double low(final double mean, final double width)
    {
        // Both draws at 0 give the bottom of the band, and both at 1 give the top.
        return mean * roll(width, 0, 0);
    }


    /** The ceiling of the band. As {@link #low}. */
    public static double high(final double mean, final double width)
    {
        return mean * roll(width, 1, 1);
    }
}
