package net.lordedex.arms.rule;

/**
  Whether a strike lands through armour, and how much of it carries on.
*/
public final class PenetrationRule
{
    private PenetrationRule()
    {
        //static only
    }


    /**
      The effective armour value, scaled from the class and reduced by condition down to the floor.
      @param armourClass the armour's class
      @param condition   1 fresh, 0 ready to break; clamped to 0..1
      @param p           the tuning
      @return the effective value the penetration is measured against
    */
    public static double effective(final int armourClass, final double condition, final Tuning.Penetration p)
    {
        // Clamping stops out-of-range condition from pushing the value below the floor or above
        // full.
        final double c = Math.max(0, Math.min(1, condition));
        // With scale 10 and floor 0.5, class 2 reads 20 when fresh and 10 at zero condition.
        return armourClass * p.classScale() * (p.conditionFloor() + (1 - p.conditionFloor()) * c);
    }


    /**
      The chance a strike carries through: the margin of pen over the effective value, shifted by the
      offset and spread over the span, clamped to 0..1.
    */
    public static double chance(final double pen, final double effective, final Tuning.Penetration p)
    {
        // With offset 15 and span 30, a dagger's 22 against 20 gives 17 / 30, about 0.57, and a
        // sword's 10 gives 5 / 30.
        return Math.max(0, Math.min(1, (pen - effective + p.offset()) / p.span()));
    }


    /**
      The chance through: 1 for class 0 and below, otherwise {@link #chance} against
      {@link #effective}'s read of the class and condition.
      @param armourClass the armour's class
      @param condition   its condition, 0..1
    */
    public static double chanceThrough(final double pen, final int armourClass, final double condition,
                                       final Tuning.Penetration p)
    {
        // Cloth and bare flesh never resist, whatever the pen.
        return armourClass <= 0 ? 1 : chance(pen, effective(armourClass, condition, p), p);
    }


    /**
      The share of a penetrating strike's damage that goes on past the armour to the body.
      @param armour the piece, with its resist map
      @param kind   what was dealt
      @param p      the tuning, for {@code resistShare}
      @return 1 minus the kind's resist scaled by {@code resistShare}
    */
    public static double shareThrough(final Protection armour, final DamageKind kind, final Tuning.Penetration p)
    {
        // A 0.5 resist at resistShare 0.3 lets 0.85 through.
        return 1 - armour.resist(kind) * p.resistShare();
    }


    /**
      The flat blunt share through a piece.
      @param armour the piece, with its resist map
      @return 1 minus its blunt resist
    */
    public static double blunt(final Protection armour)
    {
        // Unlike shareThrough, the full blunt resist applies here, with no resistShare scaling.
        return 1 - armour.resist(DamageKind.BLUNT);
    }
}
