// Stand-in for Minecraft's MinecraftServer (net.minecraft.server): only the members the Polis mods call.
package net.minecraft.server;

import java.util.*;
import java.util.function.*;

public abstract class MinecraftServer {
  public net.minecraft.server.level.ServerLevel overworld() { throw new UnsupportedOperationException(); }
  public int getTickCount() { throw new UnsupportedOperationException(); }
  public net.minecraft.server.players.PlayerList getPlayerList() { throw new UnsupportedOperationException(); }
  public net.minecraft.server.level.ServerLevel getLevel(net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> k) { throw new UnsupportedOperationException(); }
  public void executeIfPossible(Runnable r) { throw new UnsupportedOperationException(); }
}
