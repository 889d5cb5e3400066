// Stand-in for Minecraft's BlockEntity (net.minecraft.world.level.block.entity): only the members the Polis mods call.
package net.minecraft.world.level.block.entity;

import java.util.*;
import java.util.function.*;

public abstract class BlockEntity {
  public net.minecraft.nbt.CompoundTag getPersistentData() { throw new UnsupportedOperationException(); }
  public net.minecraft.core.BlockPos getBlockPos() { throw new UnsupportedOperationException(); }
  public net.minecraft.nbt.CompoundTag saveWithoutMetadata(net.minecraft.core.HolderLookup.Provider r) { throw new UnsupportedOperationException(); }
  public void loadWithComponents(net.minecraft.nbt.CompoundTag t, net.minecraft.core.HolderLookup.Provider r) { throw new UnsupportedOperationException(); }
  public void setChanged() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.level.block.state.BlockState getBlockState() { throw new UnsupportedOperationException(); }
}
