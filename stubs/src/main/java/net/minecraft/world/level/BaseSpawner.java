// Stand-in for Minecraft's BaseSpawner (net.minecraft.world.level): only the members the Polis mods call.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

public abstract class BaseSpawner {
  public net.minecraft.nbt.CompoundTag save(net.minecraft.nbt.CompoundTag t) { throw new UnsupportedOperationException(); }
  public void load(Level l, net.minecraft.core.BlockPos p, net.minecraft.nbt.CompoundTag t) { throw new UnsupportedOperationException(); }
}
