// Stand-in for Minecraft's ServerLevelAccessor: a world on the server, with its level and difficulty.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
  net.minecraft.server.level.ServerLevel getLevel();

  net.minecraft.world.Difficulty getDifficulty();
}
