// Stand-in for Minecraft's BlockBehaviour (net.minecraft.world.level.block.state): only the members the Polis mods call.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;

public abstract class BlockBehaviour {
  public BlockBehaviour(Properties p) {}
  public static class Properties {}
  protected net.minecraft.world.level.block.RenderShape getRenderShape(BlockState s) { throw new UnsupportedOperationException(); }
  protected net.minecraft.world.phys.shapes.VoxelShape getOcclusionShape(BlockState s, net.minecraft.world.level.BlockGetter l, net.minecraft.core.BlockPos p) { throw new UnsupportedOperationException(); }
  protected net.minecraft.world.InteractionResult useWithoutItem(BlockState s, net.minecraft.world.level.Level l, net.minecraft.core.BlockPos p, net.minecraft.world.entity.player.Player pl, net.minecraft.world.phys.BlockHitResult h) { throw new UnsupportedOperationException(); }
}
