// Stand-in for Minecraft's SpawnPlacementTypes (net.minecraft.world.entity): only the members the Polis mods call.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

public interface SpawnPlacementTypes { SpawnPlacementType IN_WATER = null; }
