// Stand-in for NeoForge's LivingKnockBackEvent (net.neoforged.neoforge.event.entity.living): only the members the Polis mods call.
package net.neoforged.neoforge.event.entity.living;

import java.util.*;
import java.util.function.*;

public class LivingKnockBackEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent { public net.minecraft.world.entity.LivingEntity getEntity() { throw new UnsupportedOperationException(); } }
