// Stand-in for NeoForge's CriticalHitEvent: whether a player's attack is a critical hit, and by what it multiplies.
package net.neoforged.neoforge.event.entity.player;

public class CriticalHitEvent extends net.neoforged.bus.api.Event {
  private final net.minecraft.world.entity.player.Player player;
  private final net.minecraft.world.entity.Entity target;
  /**
   * Final in this stub, whereas NeoForge's CriticalHitEvent lets listeners change it with
   * setDamageMultiplier.
   */
  private final float multiplier;
  private final boolean vanilla;
  private boolean critical;

  public CriticalHitEvent(net.minecraft.world.entity.player.Player player, net.minecraft.world.entity.Entity target, float multiplier, boolean vanillaCritical) {
    this.player = player;
    this.target = target;
    this.multiplier = multiplier;
    this.vanilla = vanillaCritical;
    this.critical = vanillaCritical;
  }

  public net.minecraft.world.entity.player.Player getEntity() {
    return player;
  }

  public float getDamageMultiplier() {
    return multiplier;
  }

  public boolean isVanillaCritical() {
    return vanilla;
  }

  public boolean isCriticalHit() {
    return critical;
  }

  public void setCriticalHit(boolean b) {
    critical = b;
  }
}
