// Stand-in for Minecraft's ChunkAccess: a chunk in any state of making; here every chunk is a whole LevelChunk.
package net.minecraft.world.level.chunk;

public abstract class ChunkAccess {}
