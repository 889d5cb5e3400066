// Stand-in for NeoForge's BlockGrowFeatureEvent (net.neoforged.neoforge.event.level): only the members the Polis mods call.
package net.neoforged.neoforge.event.level;

import java.util.*;
import java.util.function.*;

public class BlockGrowFeatureEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent { public net.minecraft.world.level.LevelAccessor getLevel() { throw new UnsupportedOperationException(); }
public net.minecraft.core.BlockPos getPos() { throw new UnsupportedOperationException(); } }
