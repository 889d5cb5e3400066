// Stand-in for Minecraft's HorizontalDirectionalBlock (net.minecraft.world.level.block): only the members the Polis mods call.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;

public abstract class HorizontalDirectionalBlock extends Block {
  public static final net.minecraft.world.level.block.state.properties.DirectionProperty FACING = null;
  protected HorizontalDirectionalBlock(Properties p) { super(p); }
}
