// Stand-in for Minecraft's Monster (net.minecraft.world.entity.monster): only the members the Polis mods call.
package net.minecraft.world.entity.monster;

import java.util.*;
import java.util.function.*;

public abstract class Monster extends net.minecraft.world.entity.Mob {
  public static boolean isDarkEnoughToSpawn(net.minecraft.world.level.ServerLevelAccessor l, net.minecraft.core.BlockPos p, net.minecraft.util.RandomSource r) { throw new UnsupportedOperationException(); }
}
