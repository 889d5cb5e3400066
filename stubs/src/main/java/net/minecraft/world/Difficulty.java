// Stand-in for Minecraft's Difficulty: how hard the world is; on peaceful no monster spawns.
package net.minecraft.world;

public enum Difficulty {
  PEACEFUL,
  NORMAL
}
