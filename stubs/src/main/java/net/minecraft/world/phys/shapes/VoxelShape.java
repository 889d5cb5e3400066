// Stand-in for Minecraft's VoxelShape (net.minecraft.world.phys.shapes): only the members the Polis mods call.
package net.minecraft.world.phys.shapes;

import java.util.*;
import java.util.function.*;

public abstract class VoxelShape {}
