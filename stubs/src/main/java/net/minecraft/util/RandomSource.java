// Stand-in for Minecraft's RandomSource: a seeded source of random numbers.
package net.minecraft.util;

public interface RandomSource {
  double nextDouble();
  long nextLong();
  float nextFloat();
  int nextInt(int b);

  /** A source drawing from java.util.Random with the seed. */
  static RandomSource create(long seed) {
    var random = new java.util.Random(seed);
    return new RandomSource() {
      public double nextDouble() {
        return random.nextDouble();
      }

      public long nextLong() {
        return random.nextLong();
      }

      public float nextFloat() {
        return random.nextFloat();
      }

      public int nextInt(int b) {
        return random.nextInt(b);
      }
    };
  }
}
