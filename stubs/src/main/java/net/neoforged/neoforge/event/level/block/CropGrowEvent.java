// Stand-in for NeoForge's CropGrowEvent (net.neoforged.neoforge.event.level.block): only the members the Polis mods call.
package net.neoforged.neoforge.event.level.block;

import java.util.*;
import java.util.function.*;

public abstract class CropGrowEvent extends net.neoforged.bus.api.Event {
  public net.minecraft.world.level.LevelAccessor getLevel() { throw new UnsupportedOperationException(); }
  public net.minecraft.core.BlockPos getPos() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.level.block.state.BlockState getState() { throw new UnsupportedOperationException(); }
  public static class Pre extends CropGrowEvent { public enum Result { GROW, DEFAULT, DO_NOT_GROW }
  public void setResult(Result r) { throw new UnsupportedOperationException(); } }
}
