// Stand-in for Minecraft's BedBlock: two halves, head and foot, facing one way, that a player sleeps in.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class BedBlock extends HorizontalDirectionalBlock implements EntityBlock {
  public static final EnumProperty<BedPart> PART = EnumProperty.create("part", BedPart.class);

  public BedBlock(DyeColor c, Properties p) {
    super(p);
    registerDefaultState(defaultBlockState().setValue(PART, BedPart.FOOT).setValue(FACING, Direction.NORTH));
  }

  /**
   * Gives null in this stub, unlike Minecraft, which gives each bed a bed block entity, and the
   * color passed in is ignored.
   */
  public BlockEntity newBlockEntity(BlockPos p, BlockState s) {
    return null;
  }
}
