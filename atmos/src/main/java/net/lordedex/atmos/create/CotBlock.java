package net.lordedex.atmos.create;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.event.entity.player.CanContinueSleepingEvent;
import net.neoforged.neoforge.event.level.SleepFinishedTimeEvent;

/**
 * A cot: a white bed rendered by its block model, without a block entity,
 * that holds one sleeper at a time.
 */
public final class CotBlock extends BedBlock {
    public CotBlock(BlockBehaviour.Properties props) {
        super(DyeColor.WHITE, props);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // With no block entity there is no bed renderer, so the block model must draw it.
        return RenderShape.MODEL;
    }

    /** The block model is the whole cot, so no block entity is created. */
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return null;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // The client only reports the click as handled; the server alone decides whether the
        // player sleeps.
        if (level.isClientSide) return InteractionResult.CONSUME;
        // Sleeping always starts at the head part.
        BlockPos head = state.getValue(PART) == BedPart.HEAD
                ? pos : pos.relative(state.getValue(FACING));
        BlockState at = level.getBlockState(head);
        // A missing head half, a non-server player or one already asleep or dead gets SUCCESS with
        // no effect.
        if (!at.is(this) || !(player instanceof ServerPlayer sp)
                || sp.isSleeping() || !sp.isAlive()) return InteractionResult.SUCCESS;
        // A second sleeper is refused.
        if (taken(level, head)) {
            player.displayClientMessage(
                    Component.translatable("polis_atmos.cot.taken"), true);
            return InteractionResult.SUCCESS;
        }
        // Calls startSleeping directly, so the time-of-day and monster checks of startSleepInBed
        // are not applied.
        sp.startSleeping(head);
        return InteractionResult.SUCCESS;
    }

    /** Anyone already asleep at {@code head}, searched within that block only. */
    private static boolean taken(Level level, BlockPos head) {
        // The sleeper's position is compared exactly, so a player merely standing in the block
        // does not count.
        return !level.getEntitiesOfClass(Player.class, new AABB(head),
                p -> p.getSleepingPos().filter(head::equals).isPresent()).isEmpty();
    }

    /** A cot occludes nothing. */
    @Override
    protected VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.empty();
    }

    /** Whether the block at {@code pos} is a cot. */
    static boolean isCot(BlockGetter level, BlockPos pos) {
        return level.getBlockState(pos).getBlock() instanceof CotBlock;
    }

    /**
     * Keeps a sleeper in a loaded cot when the only problem reported is
     * {@code NOT_POSSIBLE_NOW}.
     */
    public static void onContinueSleeping(CanContinueSleepingEvent event) {
        // Any other problem is left to the default handling, which wakes the player.
        if (event.getProblem() != Player.BedSleepingProblem.NOT_POSSIBLE_NOW) {
            return;
        }
        event.getEntity().getSleepingPos().ifPresent(pos -> {
            // isLoaded is checked first so an unloaded cot is never read.
            if (event.getEntity().level().isLoaded(pos)
                    && isCot(event.getEntity().level(), pos)) {
                event.setContinueSleeping(true);
            }
        });
    }

    /**
     * When sleep finishes while it is already day on a server level, the new
     * time is set to the current day time.
     */
    public static void onSleepFinished(SleepFinishedTimeEvent event) {
        if (!(event.getLevel() instanceof ServerLevel sl)) return;
        if (!sl.isDay()) return;
        event.setTimeAddition(sl.getDayTime());
    }
}
