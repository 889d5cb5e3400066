// Stand-in for Minecraft's FluidState (net.minecraft.world.level.material): only the members the Polis mods call.
package net.minecraft.world.level.material;

import java.util.*;
import java.util.function.*;

public final class FluidState { public boolean is(net.minecraft.tags.TagKey<Fluid> t) { throw new UnsupportedOperationException(); } }
