// Stand-in for Scorched Guns' GunFireEvent (top.ribs.scguns.event): only the members the Polis mods call.
package top.ribs.scguns.event;

import java.util.*;
import java.util.function.*;

public class GunFireEvent extends net.neoforged.bus.api.Event {
  public static class Pre extends GunFireEvent implements net.neoforged.bus.api.ICancellableEvent { public net.minecraft.world.entity.player.Player getEntity() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.item.ItemStack getStack() { throw new UnsupportedOperationException(); }
  public boolean isClient() { throw new UnsupportedOperationException(); } }
}
