package net.lordedex.arms.rule;

/**
  Reference weapons: a damage figure, a speed, and either a weapon kind or, for guns, a calibre
  penetration.
*/
public enum Reference
{
    /**
     * A calibrePen of -1 marks a melee reference; pen reads the tuning for these instead.
     */
    DAGGER(5.5, 2.0, WeaponKind.DAGGER, -1),
    SWORD(7.5, 1.6, WeaponKind.SWORD, -1),
    MACE(8.5, 1.0, WeaponKind.BLUNT, -1),
    HEAVY(11.0, 0.8, WeaponKind.HEAVY, -1),
    AXE(9.0, 1.0, WeaponKind.AXE, -1),
    POLEARM(6.5, 1.4, WeaponKind.POLEARM, -1),
    /**
     * Guns have no weapon kind and a speed of 0, and their pen is the fixed calibre given here.
     */
    PISTOL(6.5, 0.0, null, 15),
    RIFLE(10.5, 0.0, null, 40);

    private final double damage;
    private final double speed;
    /** The weapon kind, or null for guns. */
    private final WeaponKind weapon;
    /** A gun's penetration; unused when there is a weapon kind. */
    private final int calibrePen;


    Reference(final double damage, final double speed, final WeaponKind weapon, final int calibrePen)
    {
        this.damage = damage;
        this.speed = speed;
        this.weapon = weapon;
        this.calibrePen = calibrePen;
    }


    /** The reference speed. */
    public double speed() { return speed; }


    /**
      The reference for a weapon kind.
      @param kind which family the weapon fights as
      @return its reference, or null if none
    */
    public static Reference of(final WeaponKind kind)
    {
        // This returns the first match, and each weapon kind appears once.
        for (final Reference reference : values())
            if (reference.weapon == kind) return reference;
        return null;
    }


    /** The reference damage. */
    public double damage() { return damage; }


    /** The kind a plain swing deals; ballistic for guns. */
    public DamageKind kind()
    {
        return weapon == null ? DamageKind.BALLISTIC : DamageRule.kindOf(weapon, null);
    }


    /** This reference's piercing strength under the table's values. */
    public int pen(final Tuning t)
    {
        // Under the defaults SWORD gives 10, and RIFLE always gives 40 whatever the tuning.
        return weapon == null ? calibrePen : t.pen().of(weapon);
    }


    /**
      Whether the strike reads as a rifle: a gun whose calibre penetration reaches the tuning's
      {@code rifleFromPen}.
    */
    public boolean rifle(final Tuning t)
    {
        // Under the defaults RIFLE's 40 reaches 30 and PISTOL's 15 does not; melee references are
        // never rifles.
        return weapon == null && calibrePen >= t.pen().rifleFromPen();
    }
}
