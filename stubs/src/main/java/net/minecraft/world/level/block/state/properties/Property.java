// Stand-in for Minecraft's Property: one named value a block state carries, such as a bed's part.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {
  private final String name;

  protected Property(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
