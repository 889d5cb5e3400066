// Stand-in for Minecraft's SpawnPlacementType: where a kind of mob may stand to spawn.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

public interface SpawnPlacementType {
  boolean isSpawnPositionOk(LevelReader l, BlockPos p, EntityType<?> t);
}
