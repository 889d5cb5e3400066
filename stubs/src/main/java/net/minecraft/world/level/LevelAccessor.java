// Stand-in for Minecraft's LevelAccessor: a world that can be read, as events hand it out.
package net.minecraft.world.level;

public interface LevelAccessor extends LevelReader {}
