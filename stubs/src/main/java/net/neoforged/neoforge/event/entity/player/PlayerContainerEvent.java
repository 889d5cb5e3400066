// Stand-in for NeoForge's PlayerContainerEvent (net.neoforged.neoforge.event.entity.player): only the members the Polis mods call.
package net.neoforged.neoforge.event.entity.player;

import java.util.*;
import java.util.function.*;

public abstract class PlayerContainerEvent extends net.neoforged.bus.api.Event {
  public static class Close extends PlayerContainerEvent { public net.minecraft.world.entity.player.Player getEntity() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.inventory.AbstractContainerMenu getContainer() { throw new UnsupportedOperationException(); } }
}
