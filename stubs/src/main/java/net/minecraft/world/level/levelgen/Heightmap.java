// Stand-in for Minecraft's Heightmap (net.minecraft.world.level.levelgen): only the members the Polis mods call.
package net.minecraft.world.level.levelgen;

import java.util.*;
import java.util.function.*;

public class Heightmap { public enum Types { WORLD_SURFACE } }
