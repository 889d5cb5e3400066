// Stand-in for Minecraft's BoneMealItem: using bonemeal on a block, which NeoForge's BonemealEvent may stop.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.BonemealEvent;

public class BoneMealItem {
  /** Grows the block, spending one of the stack; answers whether the bonemeal was spent. */
  public static boolean applyBonemeal(ItemStack stack, Level level, BlockPos pos, Player player) {
    BlockState state = level.getBlockState(pos);
    var event = NeoForge.EVENT_BUS.post(new BonemealEvent(level, pos, state));
    if (event.isCanceled()) return event.isSuccessful();
    if (!(state.getBlock() instanceof BonemealableBlock grows) || !grows.isValidBonemealTarget(level, pos, state)) return false;
    // Minecraft also rolls isBonemealSuccess and spends the bonemeal only on the server.
    if (level instanceof ServerLevel server) grows.performBonemeal(server, level.getRandom(), pos, state);
    stack.shrink(1);
    return true;
  }
}
