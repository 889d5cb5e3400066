// Stand-in for Minecraft's Mth: small number helpers.
package net.minecraft.util;

public class Mth {
  public static int clamp(int a, int b, int c) {
    return Math.min(Math.max(a, b), c);
  }

  public static float clamp(float a, float b, float c) {
    return Math.min(Math.max(a, b), c);
  }

  public static double clamp(double a, double b, double c) {
    return Math.min(Math.max(a, b), c);
  }

  public static int randomBetweenInclusive(RandomSource r, int a, int b) {
    return r.nextInt(b - a + 1) + a;
  }
}
