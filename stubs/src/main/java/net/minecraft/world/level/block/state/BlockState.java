// Stand-in for Minecraft's BlockState (net.minecraft.world.level.block.state): only the members the Polis mods call.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;

public class BlockState {
  public <T extends Comparable<T>> T getValue(net.minecraft.world.level.block.state.properties.Property<T> p) { throw new UnsupportedOperationException(); }
  public boolean is(net.minecraft.world.level.block.Block b) { throw new UnsupportedOperationException(); }
  public net.minecraft.world.level.block.Block getBlock() { throw new UnsupportedOperationException(); }
  public boolean isRedstoneConductor(net.minecraft.world.level.BlockGetter l, net.minecraft.core.BlockPos p) { throw new UnsupportedOperationException(); }
}
