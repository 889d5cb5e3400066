// Stand-in for Minecraft's IntegerProperty: a block state value that is a number in a range, such as a crop's age.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
  private final int max;

  protected IntegerProperty(String name, int max) {
    super(name);
    this.max = max;
  }

  /**
   * min is ignored here, unlike Minecraft's range.
   */
  public static IntegerProperty create(String name, int min, int max) {
    return new IntegerProperty(name, max);
  }

  public int max() {
    return max;
  }
}
