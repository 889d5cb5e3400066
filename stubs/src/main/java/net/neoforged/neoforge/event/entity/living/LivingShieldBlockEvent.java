// Stand-in for NeoForge's LivingShieldBlockEvent (net.neoforged.neoforge.event.entity.living): only the members the Polis mods call.
package net.neoforged.neoforge.event.entity.living;

import java.util.*;
import java.util.function.*;

public class LivingShieldBlockEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent { public net.minecraft.world.entity.LivingEntity getEntity() { throw new UnsupportedOperationException(); } }
