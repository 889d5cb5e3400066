// Stand-in for the speed of Better Combat's attack animation: gears, each a speed from a time on.
package net.bettercombat.client.animation;

import java.util.List;

public class SwingSpeed {
  /** One gear from the first tick, at speed 1. */
  static final List<Gear> OWN_PACE = List.of(new Gear(0, 1));

  public List<Gear> gears = OWN_PACE;

  /** From that time on, the animation plays at that speed. */
  public record Gear(float from, float speed) {}
}
