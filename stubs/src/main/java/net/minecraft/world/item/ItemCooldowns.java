// Stand-in for Minecraft's ItemCooldowns: the items a player cannot use yet, counted in the player's ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
  private final Map<Item, Integer> ends = new HashMap<>();
  private int tickCount;

  public void addCooldown(Item i, int t) {
    ends.put(i, tickCount + t);
  }

  public boolean isOnCooldown(Item i) {
    Integer end = ends.get(i);
    return end != null && end > tickCount;
  }

  /** One tick of the player's: cooldowns that have run out are dropped. */
  public void tick() {
    tickCount++;
    ends.values().removeIf(end -> end <= tickCount);
  }
}
