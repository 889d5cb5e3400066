// Stand-in for Minecraft's HitResult (net.minecraft.world.phys): only the members the Polis mods call.
package net.minecraft.world.phys;

import java.util.*;
import java.util.function.*;

public abstract class HitResult { public Vec3 getLocation() { throw new UnsupportedOperationException(); } }
