// Stand-in for NeoForge's CanContinueSleepingEvent (net.neoforged.neoforge.event.entity.player): only the members the Polis mods call.
package net.neoforged.neoforge.event.entity.player;

import java.util.*;
import java.util.function.*;

public class CanContinueSleepingEvent extends net.neoforged.bus.api.Event {
  public net.minecraft.world.entity.player.Player.BedSleepingProblem getProblem() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.entity.LivingEntity getEntity() { throw new UnsupportedOperationException(); }
  public void setContinueSleeping(boolean b) { throw new UnsupportedOperationException(); }
}
