// Stand-in for Minecraft's DirectionProperty: a block state value that is a direction, such as where a bed faces.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
  protected DirectionProperty(String name) {
    super(name);
  }

  public static DirectionProperty create(String name) {
    return new DirectionProperty(name);
  }
}
