// Stand-in for NeoForge's EntityJoinLevelEvent (net.neoforged.neoforge.event.entity): only the members the Polis mods call.
package net.neoforged.neoforge.event.entity;

import java.util.*;
import java.util.function.*;

public class EntityJoinLevelEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent { public boolean loadedFromDisk() { throw new UnsupportedOperationException(); }
public net.minecraft.world.level.Level getLevel() { throw new UnsupportedOperationException(); }
public net.minecraft.world.entity.Entity getEntity() { throw new UnsupportedOperationException(); } }
