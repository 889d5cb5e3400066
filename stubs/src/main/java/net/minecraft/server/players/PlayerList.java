// Stand-in for Minecraft's PlayerList: the players on the server.
package net.minecraft.server.players;

import java.util.*;

public class PlayerList {
  private final List<net.minecraft.server.level.ServerPlayer> players = new ArrayList<>();

  public List<net.minecraft.server.level.ServerPlayer> getPlayers() {
    // An unmodifiable view here, unlike Minecraft, which returns its own mutable list.
    return Collections.unmodifiableList(players);
  }

  public net.minecraft.server.level.ServerPlayer getPlayer(UUID id) {
    for (var player : players) if (player.getUUID().equals(id)) return player;
    return null;
  }

  public void add(net.minecraft.server.level.ServerPlayer player) {
    players.add(player);
  }

  public void remove(net.minecraft.server.level.ServerPlayer player) {
    players.remove(player);
  }
}
