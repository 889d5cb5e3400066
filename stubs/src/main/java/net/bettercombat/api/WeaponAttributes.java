// Stand-in for Better Combat's WeaponAttributes: what a weapon is to Better Combat, its reach, category, hands and attacks.
package net.bettercombat.api;

public record WeaponAttributes(double attackRange, String category, boolean isTwoHanded, Attack[] attacks) {
  /** One attack of the weapon's combo: the shape of its hitbox and the sound of its swing. */
  public record Attack(HitBoxShape hitbox, Sound swingSound) {}

  public enum HitBoxShape { FORWARD_BOX, VERTICAL_PLANE, HORIZONTAL_PLANE }

  public record Sound(String id) {}
}
