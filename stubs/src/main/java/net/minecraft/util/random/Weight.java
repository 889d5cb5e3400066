// Stand-in for Minecraft's Weight: how often an entry is picked against the others of its list.
package net.minecraft.util.random;

public class Weight {
  private final int value;

  private Weight(int value) {
    this.value = value;
  }

  public static Weight of(int value) {
    return new Weight(value);
  }

  public int asInt() {
    return value;
  }
}
