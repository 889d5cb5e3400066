// Stand-in for Minecraft's Util: the game's clock.
package net.minecraft;

public class Util {
  /** Milliseconds on a clock that only runs forward. */
  public static long getMillis() {
    return System.nanoTime() / 1_000_000L;
  }
}
