// Stand-in for Minecraft's Util: the millisecond clock, read from a time source a test may set, and moved on when a test says time passed.
package net.minecraft;

public class Util {
  /** The clock in nanoseconds: the machine's, unless a test sets its own. */
  public static java.util.function.LongSupplier timeSource = System::nanoTime;
  private static long ahead;

  public static long getMillis() {
    return timeSource.getAsLong() / 1_000_000L + ahead;
  }

  /** Moves the clock on, as if that many milliseconds had passed. */
  public static void advance(long millis) {
    ahead += millis;
  }
}
