// Stand-in for Minecraft's PlayerList (net.minecraft.server.players): only the members the Polis mods call.
package net.minecraft.server.players;

import java.util.*;
import java.util.function.*;

public abstract class PlayerList {
  public List<net.minecraft.server.level.ServerPlayer> getPlayers() { throw new UnsupportedOperationException(); }
  public net.minecraft.server.level.ServerPlayer getPlayer(UUID id) { throw new UnsupportedOperationException(); }
}
