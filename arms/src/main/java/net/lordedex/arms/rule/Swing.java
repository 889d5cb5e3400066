package net.lordedex.arms.rule;

/**
  Three movements with a weapon. The movement, together with the weapon, decides the damage kind.
*/
public enum Swing
{
    THRUST, CUT, CHOP
}
