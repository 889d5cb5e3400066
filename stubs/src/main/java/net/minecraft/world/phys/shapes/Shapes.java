// Stand-in for Minecraft's Shapes (net.minecraft.world.phys.shapes): only the members the Polis mods call.
package net.minecraft.world.phys.shapes;

import java.util.*;
import java.util.function.*;

public final class Shapes { public static VoxelShape empty() { throw new UnsupportedOperationException(); } }
