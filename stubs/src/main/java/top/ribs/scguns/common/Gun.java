// Stand-in for Scorched Guns' Gun: a gun's numbers, its round's and its action's.
package top.ribs.scguns.common;

public record Gun(Projectile getProjectile, General getGeneral) {
  /** The round: its damage and how far it pierces armour. */
  public record Projectile(float getDamage, float getArmorPen) {}

  /** The action: ticks between shots, and projectiles a shot. */
  public record General(int getRate, int getProjectileAmount) {}
}
