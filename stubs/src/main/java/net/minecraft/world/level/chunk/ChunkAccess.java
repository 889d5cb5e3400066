// Stand-in for Minecraft's ChunkAccess (net.minecraft.world.level.chunk): only the members the Polis mods call.
package net.minecraft.world.level.chunk;

import java.util.*;
import java.util.function.*;

public abstract class ChunkAccess {}
