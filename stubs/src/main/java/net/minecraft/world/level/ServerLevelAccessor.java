// Stand-in for Minecraft's ServerLevelAccessor (net.minecraft.world.level): only the members the Polis mods call.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

public interface ServerLevelAccessor extends LevelAccessor {
  net.minecraft.server.level.ServerLevel getLevel();
  net.minecraft.world.Difficulty getDifficulty();
  net.minecraft.world.level.material.FluidState getFluidState(net.minecraft.core.BlockPos p);
  int getRawBrightness(net.minecraft.core.BlockPos p, int d);
}
