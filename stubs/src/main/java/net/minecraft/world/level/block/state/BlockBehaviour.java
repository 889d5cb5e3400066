// Stand-in for Minecraft's BlockBehaviour: a block's properties and the hooks a block overrides.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
  protected final Properties properties;

  public BlockBehaviour(Properties p) {
    this.properties = p;
  }

  public static class Properties {
    boolean hasCollision = true;
    boolean canOcclude = true;
    ToIntFunction<BlockState> lightEmission = state -> 0;

    public static Properties of() {
      return new Properties();
    }

    /** Nothing stops at it, and light passes it. */
    public Properties noCollission() {
      hasCollision = false;
      canOcclude = false;
      return this;
    }

    /** Light passes it. */
    public Properties noOcclusion() {
      canOcclude = false;
      return this;
    }

    public Properties lightLevel(ToIntFunction<BlockState> light) {
      lightEmission = light;
      return this;
    }
  }

  protected RenderShape getRenderShape(BlockState s) {
    return RenderShape.MODEL;
  }

  /**
   * Chooses the full block or nothing by canOcclude alone, unlike Minecraft, whose default
   * occlusion shape follows the block's own shape.
   */
  protected VoxelShape getOcclusionShape(BlockState s, BlockGetter l, BlockPos p) {
    return properties.canOcclude ? Shapes.block() : Shapes.empty();
  }

  protected InteractionResult useWithoutItem(BlockState s, Level l, BlockPos p, Player pl, BlockHitResult h) {
    return InteractionResult.PASS;
  }

  protected void randomTick(BlockState s, ServerLevel l, BlockPos p, RandomSource r) {}
}
