package net.lordedex.arms.rule;

/**
  Damage, end to end. Which kind a swing deals, and what becomes of it: grazed, stopped, or through.

  <p>The kind is decided by the swing as well as the weapon: blunt weapons always deal blunt, and
  the rest depend on the movement made.
*/
public final class DamageRule
{
    private DamageRule()
    {
        //static only
    }


    /**
      The kind a swing deals.

      <p>A swing with no movement given deals what the build is for: daggers and polearms pierce,
      everything else slashes.
      @param weapon whose swing this is
      @param swing  which movement was made, or null for a plain blow
    */
    public static DamageKind kindOf(final WeaponKind weapon, final Swing swing)
    {
        // Blunt is decided by the weapon alone, before the swing is looked at.
        if (weapon == WeaponKind.BLUNT) return DamageKind.BLUNT;
        if (swing == null)
            return weapon == WeaponKind.DAGGER || weapon == WeaponKind.POLEARM
                    ? DamageKind.PIERCE : DamageKind.SLASH;

        // A switch over the enum with no default, so adding a Swing constant fails to compile
        // until it is handled here.
        return switch (swing)
        {
            case THRUST -> DamageKind.PIERCE;

            case CUT -> DamageKind.SLASH;

            //and overhead with a dagger stabs downward anyway
            case CHOP -> weapon == WeaponKind.DAGGER ? DamageKind.PIERCE : DamageKind.SLASH;
        };
    }


    /**
      How true the swing lands.

      <p>A thrust caps the spread at the tuning's thrust value; other movements keep the weapon's own.
    */
    public static double spreadOf(final double weaponSpread, final Swing swing, final Tuning.Spread s)
    {
        // A thrust only ever narrows the spread. Example: weapon 0.3 and thrust 0.1 give 0.1, but
        // a weapon spread of 0.05 stays 0.05.
        return swing == Swing.THRUST ? Math.min(weaponSpread, s.thrust()) : weaponSpread;
    }


    /**
      The positional multiplier for a swing: where it lands and from where, capped at the tuning's cap.
      @param zone     where it landed
      @param rifle    whether the strike reads as a rifle, for the rifle head multiplier
      @param ranged   whether from beyond melee range
      @param behind   whether the strike came within the rear arc
      @param helpless whether the target was prone or staggered
    */
    public static double positional(final Zone zone, final boolean rifle, final boolean ranged,
                                    final boolean behind, final boolean helpless, final Tuning.Crits c)
    {
        double m = 1.0;
        // Head and limb are exclusive, and any other zone adds nothing. The rifle head value
        // replaces the plain head value rather than stacking with it.
        if (zone.head()) m *= rifle ? c.headRifle() : c.head();

        //limbs take the limb multiplier instead
        else if (zone.limb()) m *= c.limb();

        if (behind) m *= ranged ? c.backRanged() : c.backMelee();
        if (helpless) m *= c.helpless();
        // The cap applies once, after every factor. Example: head 2.0 times back 1.5 times
        // helpless 1.25 is 3.75, which a cap of 3.0 cuts to 3.0.
        return Math.min(m, c.cap());
    }


    /**
      What becomes of a strike against the piece it landed on.

      <p>Blunt is never rolled against armour: it goes through at the piece's blunt share, softened by
      padding. Pierce and slash roll against the penetration chance and either go through or are stopped.
      @param kind      what was dealt
      @param pen       the weapon's piercing strength, 0 for anything without one
      @param armour    what it met, or null for bare skin
      @param condition the armour's condition as a 0..1 share
      @param draw      one roll in 0..1, compared against the penetration chance
      @param padded    whether a padded piece is worn, softening blunt force
      @param grazed    whether an unrolled hit reports as grazed rather than hit
    */
    public static Resolution resolve(final DamageKind kind, final double pen, final Protection armour,
                                     final double condition, final double draw, final boolean padded,
                                     final boolean grazed, final Tuning t)
    {
        // Example: paddingBlunt 0.3 gives pad 0.7. It scales only blunt force and the sting of a
        // stopped strike.
        final double pad = padded ? 1.0 - t.effects().paddingBlunt() : 1.0;

        //bare skin, nothing held back but the padding
        if (armour == null)
        {
            final double share = kind == DamageKind.BLUNT ? pad : 1.0;
            // Bare skin costs no wear, never staggers, reports class -1, and ignores the draw.
            return new Resolution(grazed ? Outcome.GRAZED : Outcome.HIT, share, 1.0, false, -1);
        }

        //blunt against armour goes through at the piece's blunt share, without a roll
        if (kind == DamageKind.BLUNT)
        {
            final double through = PenetrationRule.blunt(armour);
            // grazed only relabels an unrolled hit. Rolled strikes always report PENETRATED or
            // STOPPED.
            return new Resolution(grazed ? Outcome.GRAZED : Outcome.HIT, through * pad, 1.0, false,
                    armour.armourClass());
        }

        final double chance = PenetrationRule.chanceThrough(pen, armour.armourClass(), condition, t.penetration());
        // Strictly less than: a chance of 0 never goes through, and a chance of 1 always does for
        // a draw in 0..1.
        if (draw < chance)
            return new Resolution(Outcome.PENETRATED, PenetrationRule.shareThrough(armour, kind, t.penetration()),
                    1.0, false, armour.armourClass());

        //stopped still costs the thing struck on, and it stings through to the body
        return new Resolution(Outcome.STOPPED, armour.bluntThrough() * pad, t.effects().wearStopped(), true,
                armour.armourClass());
    }


    /**
      The share an average strike puts through, for tooltips and costing. The same maths as
      {@link #resolve}, weighted by the penetration chance instead of rolled.
    */
    public static double expected(final DamageKind kind, final double pen, final Protection armour,
                                  final double condition, final Tuning t)
    {
        // No padding or roll applies here. Example: chance 0.4, shareThrough 0.8 and bluntThrough
        // 0.2 give 0.32 + 0.12 = 0.44.
        if (armour == null) return 1.0;
        if (kind == DamageKind.BLUNT) return PenetrationRule.blunt(armour);

        final double chance = PenetrationRule.chanceThrough(pen, armour.armourClass(), condition, t.penetration());
        return chance * PenetrationRule.shareThrough(armour, kind, t.penetration())
                + (1.0 - chance) * armour.bluntThrough();
    }


    /**
      How likely a piece of the given class is to hold against a penetration, at full condition.
      @param armourClass the class under test
      @param pen         the strike's penetration, 0 when it has none
      @param t           the tuning, for the same coefficients {@link PenetrationRule} uses
      @return how often the armour holds, 0 (never) to 1 (always)
    */
    public static double holds(final int armourClass, final double pen, final Tuning t)
    {
        // Condition is fixed at 1.0, so this is the holding chance of an unworn piece.
        return 1.0 - PenetrationRule.chanceThrough(pen, armourClass, 1.0, t.penetration());
    }


    /**
      What one swing resolved to against one piece.
      @param outcome     where it ended up
      @param share       of the force that continues on to the wearer, 0..1
      @param wear        the wear multiplier for the thing struck
      @param stagger     whether the jolt counts as a stagger
      @param armourClass the piece's class when it resolved, or -1 for bare skin
    */
    public record Resolution(Outcome outcome, double share, double wear, boolean stagger, int armourClass) {}
}
