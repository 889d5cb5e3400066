// Stand-in for NeoForge's AnvilUpdateEvent (net.neoforged.neoforge.event): only the members the Polis mods call.
package net.neoforged.neoforge.event;

import java.util.*;
import java.util.function.*;

public class AnvilUpdateEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent { public net.minecraft.world.item.ItemStack getLeft() { throw new UnsupportedOperationException(); }
public net.minecraft.world.item.ItemStack getRight() { throw new UnsupportedOperationException(); } }
