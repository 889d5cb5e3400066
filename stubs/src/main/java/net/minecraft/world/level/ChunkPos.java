// Stand-in for Minecraft's ChunkPos (net.minecraft.world.level): only the members the Polis mods call.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

public class ChunkPos { public final int x = 0, z = 0;
public ChunkPos(long l) {}
public long toLong() { throw new UnsupportedOperationException(); } }
