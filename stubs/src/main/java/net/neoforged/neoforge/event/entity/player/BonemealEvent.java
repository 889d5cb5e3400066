// Stand-in for NeoForge's BonemealEvent (net.neoforged.neoforge.event.entity.player): only the members the Polis mods call.
package net.neoforged.neoforge.event.entity.player;

import java.util.*;
import java.util.function.*;

public class BonemealEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
  public net.minecraft.world.level.Level getLevel() { throw new UnsupportedOperationException(); }
  public net.minecraft.core.BlockPos getPos() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.level.block.state.BlockState getState() { throw new UnsupportedOperationException(); }
  public void setSuccessful(boolean b) { throw new UnsupportedOperationException(); }
}
