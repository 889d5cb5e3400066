// Stand-in for Minecraft's HorizontalDirectionalBlock: a block that faces one way.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.DirectionProperty;

public abstract class HorizontalDirectionalBlock extends Block {
  public static final DirectionProperty FACING = DirectionProperty.create("facing");

  protected HorizontalDirectionalBlock(Properties p) {
    super(p);
  }
}
