// Stand-in for NeoForge's ItemEntityPickupEvent (net.neoforged.neoforge.event.entity.player): only the members the Polis mods call.
package net.neoforged.neoforge.event.entity.player;

import java.util.*;
import java.util.function.*;

public abstract class ItemEntityPickupEvent extends net.neoforged.bus.api.Event {
  public static class Post extends ItemEntityPickupEvent { public net.minecraft.world.item.ItemStack getOriginalStack() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.entity.player.Player getPlayer() { throw new UnsupportedOperationException(); } }
}
