// Stand-in for Minecraft's EntityType (net.minecraft.world.entity): only the members the Polis mods call.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

public class EntityType<T extends Entity> {
  public boolean canSummon() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.phys.AABB getSpawnAABB(double x, double y, double z) { throw new UnsupportedOperationException(); }
  public T create(net.minecraft.world.level.Level l) { throw new UnsupportedOperationException(); }
  public MobCategory getCategory() { throw new UnsupportedOperationException(); }
}
