package net.lordedex.arms.rule;

/**
  Every tunable the system has, in one record so there is exactly one place the numbers live.
*/
public record Tuning(Spread spread, Pen pen, Penetration penetration, Crits crits, Zones zones, Effects effects, Jam jam, Words words)
{
    /**
     * Every nested record holds only primitives, so DEFAULTS cannot change and may be shared.
     */
    public static final Tuning DEFAULTS = new Tuning(Spread.DEFAULTS, Pen.DEFAULTS, Penetration.DEFAULTS, Crits.DEFAULTS,
            Zones.DEFAULTS, Effects.DEFAULTS, Jam.DEFAULTS, Words.DEFAULTS);

    /**
      Spread per weapon kind, and for the thrust movement, guns and arrows.
      @param dagger  a dagger's
      @param sword   a sword's
      @param axe     an axe's
      @param blunt   a mace's
      @param polearm a polearm's
      @param heavy   a heavy's
      @param thrust  the cap a thrust puts on a weapon's spread
      @param gun     a gun's
      @param arrow   a shot from a bow
    */
    public record Spread(double dagger, double sword, double axe, double blunt, double polearm, double heavy,
                         double thrust, double gun, double arrow)
    {
        public static final Spread DEFAULTS = new Spread(0.1, 0.15, 0.25, 0.25, 0.25, 0.25, 0.1, 0.08, 0.1);

        public double of(final WeaponKind kind)
        {
            // The switch has no default, so a new WeaponKind fails to compile until it is handled
            // here, and a null kind throws. thrust, gun and arrow are not read here.
            return switch (kind)
            {
                case DAGGER -> dagger;
                case SWORD -> sword;
                case AXE -> axe;
                case BLUNT -> blunt;
                case POLEARM -> polearm;
                case HEAVY -> heavy;
            };
        }
    }


    /**
      Piercing strength per weapon kind, and for bullets and arrows.
      @param dagger  a dagger's
      @param sword   a sword's
      @param axe     an axe's
      @param blunt   a blunt weapon's
      @param polearm a polearm's
      @param heavy   a heavy's
      @param bullet  a bullet's
      @param arrow   an arrow's
      @param rifleFromPen the calibre penetration a gun must reach to read as a rifle
    */
    public record Pen(int dagger, int sword, int axe, int blunt, int polearm, int heavy, int bullet, int arrow,
                      int rifleFromPen)
    {
        public static final Pen DEFAULTS = new Pen(22, 10, 18, 0, 25, 25, 15, 12, 30);

        /**
         * As in Spread.of, bullet and arrow are not per-kind. blunt 0 leaves a mace on the offset
         * alone: against fresh class 1 it gets (0 - 10 + 15) / 30, about 0.17.
         */
        public int of(final WeaponKind kind)
        {
            return switch (kind)
            {
                case DAGGER -> dagger;
                case SWORD -> sword;
                case AXE -> axe;
                case BLUNT -> blunt;
                case POLEARM -> polearm;
                case HEAVY -> heavy;
            };
        }
    }


    /**
      The penetration coefficients used by {@link PenetrationRule}.
      @param classScale     armour value per class
      @param conditionFloor the share of the armour value kept at zero condition
      @param offset         added to the margin of pen over the armour value
      @param span           the margin it takes to run from no chance to certain
      @param resistShare    how much of a piece's resist applies to a penetrating strike
    */
    public record Penetration(double classScale, double conditionFloor, double offset, double span,
                              double resistShare)
    {
        /**
         * With offset 15 and span 30, a strike whose pen is 15 below the armour value has no
         * chance, and one 15 above always goes through.
         */
        public static final Penetration DEFAULTS = new Penetration(10, 0.5, 15, 30, 0.3);
    }


    /**
      Critical hits, as multipliers on the strike's damage.
      @param head             any head strike
      @param headRifle        a rifle's head strike
      @param limb             a limb strike
      @param backMelee        behind, struck at arm's reach
      @param backRanged       behind, struck from beyond melee range
      @param helpless         target prone or staggered
      @param cap              no multiplier goes past this
      @param backArcDegrees   width of the rear arc that counts as behind
      @param fightWindowTicks ticks a fight's attention lasts
      @param faceArcDegrees   width of the front arc that counts as directly ahead
    */
    public record Crits(double head, double headRifle, double limb, double backMelee, double backRanged,
                        double helpless, double cap, double backArcDegrees, int fightWindowTicks,
                        double faceArcDegrees)
    {
        /**
         * Behind means facing at or below -cos 50°, about -0.64, for the 100° rear arc. Ahead
         * means facing at or above cos 60° = 0.5, for the 120° front arc.
         */
        public static final Crits DEFAULTS = new Crits(1.75, 2.0, 0.75, 1.5, 1.25, 1.5, 3.0, 100, 60, 120);
    }


    /**
      Where a blow lands, as fractions of the struck volume. See {@link ZoneRule#zone}.
      @param headFrom    at and above this height reads as HEAD
      @param faceTo      within the head, below this and frontal reads as FACE
      @param torsoFrom   at and above this height is TORSO or ARMS, below it LEGS
      @param feetBelow   below this height is FEET
      @param armsLateral at and beyond this lateral share, a torso-height strike reads as ARMS
    */
    public record Zones(double headFrom, double faceTo, double torsoFrom, double feetBelow, double armsLateral)
    {
        /**
         * Heights are checked head first, so headFrom must sit above torsoFrom and feetBelow below
         * it. Under the defaults a frontal strike at 0.85 is FACE and at 0.95 HEAD, while 0.3 is
         * LEGS and 0.1 FEET.
         */
        public static final Zones DEFAULTS = new Zones(0.8, 0.92, 0.45, 0.15, 0.7);
    }


    /**
      The consequences of being struck in what you wear.
      @param wearPerDamage    wear per point of damage
      @param wearStopped      the wear multiplier when armour stops a strike
      @param staggerTicks     how long
      @param staggerAmplifier how hard
      @param paddingBlunt     the share of blunt force a padded piece takes off
    */
    public record Effects(double wearPerDamage, double wearStopped, int staggerTicks, int staggerAmplifier, double paddingBlunt)
    {
        /**
         * At 0.25 wear per point, 8 damage is 2 wear, and wearStopped 2.0 doubles that when the
         * armour stops the strike.
         */
        public static final Effects DEFAULTS = new Effects(0.25, 2.0, 10, 1, 0.25);
    }


    /**
      A rifle's jamming. See {@link JamRule}.
      @param fromWear the wear below which the gun never jams
      @param atBroken the chance at full wear
    */
    public record Jam(double fromWear, double atBroken)
    {
        /**
         * The chance is 0.15 at full wear and 0.075 at 0.75, with none at 0.5 and below.
         */
        public static final Jam DEFAULTS = new Jam(0.5, 0.15);
    }


    /**
      The stop levels as cuts on the holding chance: at or above {@code stops} a piece stops that
      threat, at or above {@code often} it often does, at or above {@code sometimes} it sometimes does;
      below that nothing is mentioned (see {@link StopsRule}).
    */
    public record Words(double stops, double often, double sometimes)
    {
        /**
         * These must run in descending order, since levelOf tests stops first.
         */
        public static final Words DEFAULTS = new Words(0.75, 0.4, 0.15);
    }
}
