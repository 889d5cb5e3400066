// Stand-in for Minecraft's SpawnerBlockEntity (net.minecraft.world.level.block.entity): only the members the Polis mods call.
package net.minecraft.world.level.block.entity;

import java.util.*;
import java.util.function.*;

public class SpawnerBlockEntity extends BlockEntity { public net.minecraft.world.level.BaseSpawner getSpawner() { throw new UnsupportedOperationException(); } }
