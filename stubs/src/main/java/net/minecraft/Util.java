// Stand-in for Minecraft's Util: the millisecond clock, read from a time source a test may set.
package net.minecraft;

public class Util {
  /** The clock in nanoseconds: the machine's, unless a test sets its own. */
  public static java.util.function.LongSupplier timeSource = System::nanoTime;

  public static long getMillis() {
    return timeSource.getAsLong() / 1_000_000L;
  }
}
