// Stand-in for Minecraft's StructureManager: the structures of a level; the stand-in's worlds have none.
package net.minecraft.world.level;

public class StructureManager {}
