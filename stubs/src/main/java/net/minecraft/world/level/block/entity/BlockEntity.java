// Stand-in for Minecraft's BlockEntity: the saved data that sits with a block, and NeoForge's persistent data on it.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
  private static final String PERSISTENT = "NeoForgeData";

  private final BlockPos worldPosition;
  private final BlockState blockState;
  protected Level level;
  private CompoundTag persistentData;

  protected BlockEntity(BlockPos pos, BlockState state) {
    this.worldPosition = pos;
    this.blockState = state;
  }

  public CompoundTag getPersistentData() {
    if (persistentData == null) persistentData = new CompoundTag();
    return persistentData;
  }

  public BlockPos getBlockPos() {
    return worldPosition;
  }

  public BlockState getBlockState() {
    return blockState;
  }

  public void setLevel(Level l) {
    level = l;
  }

  protected void saveAdditional(CompoundTag t, HolderLookup.Provider r) {}

  protected void loadAdditional(CompoundTag t, HolderLookup.Provider r) {}

  public CompoundTag saveWithoutMetadata(HolderLookup.Provider r) {
    CompoundTag t = new CompoundTag();
    saveAdditional(t, r);
    if (persistentData != null) t.put(PERSISTENT, persistentData.copy());
    return t;
  }

  public void loadWithComponents(CompoundTag t, HolderLookup.Provider r) {
    loadAdditional(t, r);
    if (t.contains(PERSISTENT, CompoundTag.TAG_COMPOUND)) persistentData = t.getCompound(PERSISTENT).copy();
  }

  /** Tells the chunk its data changed; nothing is written to disk here, so nothing waits to be saved. */
  public void setChanged() {}
}
