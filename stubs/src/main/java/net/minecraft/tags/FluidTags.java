// Stand-in for Minecraft's FluidTags (net.minecraft.tags): only the members the Polis mods call.
package net.minecraft.tags;

import java.util.*;
import java.util.function.*;

public final class FluidTags { public static final TagKey<net.minecraft.world.level.material.Fluid> WATER = null; }
