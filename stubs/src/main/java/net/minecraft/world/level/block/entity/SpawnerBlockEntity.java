// Stand-in for Minecraft's SpawnerBlockEntity: the monster cage's block entity, which keeps its spawner.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.block.state.BlockState;

public class SpawnerBlockEntity extends BlockEntity {
  private final BaseSpawner spawner = new BaseSpawner();

  public SpawnerBlockEntity(BlockPos pos, BlockState state) {
    super(pos, state);
  }

  public BaseSpawner getSpawner() {
    return spawner;
  }

  @Override
  protected void saveAdditional(CompoundTag t, HolderLookup.Provider r) {
    spawner.save(t);
  }

  @Override
  protected void loadAdditional(CompoundTag t, HolderLookup.Provider r) {
    spawner.load(level, getBlockPos(), t);
  }
}
