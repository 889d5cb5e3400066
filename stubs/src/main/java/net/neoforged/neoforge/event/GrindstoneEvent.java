// Stand-in for NeoForge's GrindstoneEvent (net.neoforged.neoforge.event): only the members the Polis mods call.
package net.neoforged.neoforge.event;

import java.util.*;
import java.util.function.*;

public abstract class GrindstoneEvent extends net.neoforged.bus.api.Event {
  public net.minecraft.world.item.ItemStack getTopItem() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.item.ItemStack getBottomItem() { throw new UnsupportedOperationException(); }
  public static class OnPlaceItem extends GrindstoneEvent implements net.neoforged.bus.api.ICancellableEvent {}
}
