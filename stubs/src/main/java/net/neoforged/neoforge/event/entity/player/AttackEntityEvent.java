// Stand-in for NeoForge's AttackEntityEvent (net.neoforged.neoforge.event.entity.player): only the members the Polis mods call.
package net.neoforged.neoforge.event.entity.player;

import java.util.*;
import java.util.function.*;

public class AttackEntityEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent { public net.minecraft.world.entity.player.Player getEntity() { throw new UnsupportedOperationException(); } }
