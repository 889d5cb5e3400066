// Stand-in for Minecraft's Util: the millisecond clock, running with the machine's and moved on when a test says time passed.
package net.minecraft;

public class Util {
  private static long ahead;

  public static long getMillis() {
    return System.nanoTime() / 1_000_000L + ahead;
  }

  /** Moves the clock on, as if that many milliseconds had passed. */
  public static void advance(long millis) {
    // Minecraft's Util has no advance; its clock only runs.
    ahead += millis;
  }
}
