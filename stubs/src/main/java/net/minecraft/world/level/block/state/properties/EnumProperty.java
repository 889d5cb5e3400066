// Stand-in for Minecraft's EnumProperty: a block state value that is one constant of an enum.
package net.minecraft.world.level.block.state.properties;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
  protected EnumProperty(String name) {
    super(name);
  }

  /**
   * The enum class is ignored here.
   */
  public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> values) {
    return new EnumProperty<>(name);
  }
}
