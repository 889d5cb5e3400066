// Stand-in for NeoForge's SleepFinishedTimeEvent: everyone slept; the time of day the level wakes to, which listeners may set.
package net.neoforged.neoforge.event.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;

public class SleepFinishedTimeEvent extends net.neoforged.bus.api.Event {
  private final ServerLevel level;
  private final long minTime;
  private long newTime;

  public SleepFinishedTimeEvent(ServerLevel level, long newTime, long minTime) {
    this.level = level;
    this.newTime = newTime;
    this.minTime = minTime;
  }

  public LevelAccessor getLevel() {
    return level;
  }

  public long getNewTime() {
    return newTime;
  }

  /** Sets the wake time, never before the time it is now. */
  public boolean setTimeAddition(long t) {
    if (t < minTime) return false;
    newTime = t;
    return true;
  }
}
