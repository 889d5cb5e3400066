// Stand-in for Minecraft's Biome (net.minecraft.world.level.biome): only the members the Polis mods call.
package net.minecraft.world.level.biome;

import java.util.*;
import java.util.function.*;

public final class Biome { public MobSpawnSettings getMobSettings() { throw new UnsupportedOperationException(); } }
