// Stand-in for NeoForge's PlayerEvent (net.neoforged.neoforge.event.entity.player): only the members the Polis mods call.
package net.neoforged.neoforge.event.entity.player;

import java.util.*;
import java.util.function.*;

public abstract class PlayerEvent extends net.neoforged.bus.api.Event {
  public net.minecraft.world.entity.player.Player getEntity() { throw new UnsupportedOperationException(); }
  public static class ItemCraftedEvent extends PlayerEvent { public net.minecraft.world.item.ItemStack getCrafting() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.Container getInventory() { throw new UnsupportedOperationException(); } }
  public static class PlayerLoggedOutEvent extends PlayerEvent {}
}
