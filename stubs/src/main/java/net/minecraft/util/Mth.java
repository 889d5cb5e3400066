// Stand-in for Minecraft's Mth (net.minecraft.util): only the members the Polis mods call.
package net.minecraft.util;

import java.util.*;
import java.util.function.*;

public class Mth {
  public static int clamp(int a, int b, int c) { throw new UnsupportedOperationException(); }
  public static float clamp(float a, float b, float c) { throw new UnsupportedOperationException(); }
  public static double clamp(double a, double b, double c) {
    return a < b ? b : Math.min(a, c);
  }
  public static int randomBetweenInclusive(RandomSource r, int a, int b) { throw new UnsupportedOperationException(); }
}
