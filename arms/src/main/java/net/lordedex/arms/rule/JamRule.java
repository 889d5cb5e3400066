package net.lordedex.arms.rule;

/**
  When a rifle jams.
*/
public final class JamRule
{
    private JamRule()
    {
        //static only
    }


    /**
      The chance a pull misfires at this wear.

      <p>Below {@code fromWear} the gun never jams; past it the chance climbs linearly to
      {@code atBroken} at full wear.
      @param wear 0 new, 1 broken
      @param j    the jam tuning
      @return     the chance, 0 to {@code j.atBroken()}
    */
    public static double chance(final double wear, final Tuning.Jam j)
    {
        final double w = Math.max(0, Math.min(1, wear));
        // The second test keeps the division below from dividing by zero or going negative.
        if (w <= j.fromWear() || j.fromWear() >= 1) return 0;
        // With wear 0.75 and the defaults 0.5 and 0.15, this gives 0.15 * 0.25 / 0.5 = 0.075.
        return j.atBroken() * (w - j.fromWear()) / (1.0 - j.fromWear());
    }
}
