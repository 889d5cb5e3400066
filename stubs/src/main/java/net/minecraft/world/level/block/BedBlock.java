// Stand-in for Minecraft's BedBlock (net.minecraft.world.level.block): only the members the Polis mods call.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.block.state.properties.*;

public class BedBlock extends HorizontalDirectionalBlock {
  public static final EnumProperty<BedPart> PART = null;
  public BedBlock(net.minecraft.world.item.DyeColor c, Properties p) { super(p); }
  public net.minecraft.world.level.block.entity.BlockEntity newBlockEntity(net.minecraft.core.BlockPos p, net.minecraft.world.level.block.state.BlockState s) { throw new UnsupportedOperationException(); }
}
