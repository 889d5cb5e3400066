// Stand-in for Minecraft's MinecraftServer: the levels, the players and the tick that runs queued work, the levels and the tick events.
package net.minecraft.server;

import java.util.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;

public class MinecraftServer {
  private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
  private final net.minecraft.server.players.PlayerList players = new net.minecraft.server.players.PlayerList();
  private final Deque<Runnable> queued = new ArrayDeque<>();
  private int tickCount;

  /** A server with an overworld drawn from the seed. */
  public MinecraftServer(long seed) {
    levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, seed));
  }

  public ServerLevel overworld() {
    return levels.get(Level.OVERWORLD);
  }

  public int getTickCount() {
    return tickCount;
  }

  public net.minecraft.server.players.PlayerList getPlayerList() {
    return players;
  }

  public ServerLevel getLevel(ResourceKey<Level> k) {
    return levels.get(k);
  }

  /** Runs the work now: in this process every caller is on the server's thread. */
  public void executeIfPossible(Runnable r) {
    r.run();
  }

  /** Queues work for the start of the next tick. */
  public void execute(Runnable r) {
    queued.add(r);
  }

  /** One server tick: queued work, every level, then ServerTickEvent.Post. */
  public void tickServer() {
    tickCount++;
    while (!queued.isEmpty()) queued.poll().run();
    for (ServerLevel level : levels.values()) level.tick();
    NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.ServerTickEvent.Post(this));
  }

  /** The server stops: ServerStoppedEvent, and it is no longer the running server. */
  public void stopServer() {
    NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.server.ServerStoppedEvent());
    if (net.neoforged.neoforge.server.ServerLifecycleHooks.getCurrentServer() == this) net.neoforged.neoforge.server.ServerLifecycleHooks.setCurrentServer(null);
  }

  /** Runs the given number of ticks. */
  public void tick(int ticks) {
    for (int i = 0; i < ticks; i++) tickServer();
  }

  /**
   * A player joins the overworld at its spawn (0, 64, 0). On a client with no player yet, the
   * first to join is the client's own, as on an integrated server.
   */
  public ServerPlayer addPlayer(String name) {
    var profile = new com.mojang.authlib.GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name);
    var player = new ServerPlayer(this, overworld(), profile);
    player.moveTo(0, 64, 0, 0, 0);
    overworld().addFreshEntity(player);
    players.add(player);
    if (net.neoforged.fml.loading.FMLEnvironment.dist == net.neoforged.api.distmarker.Dist.CLIENT && net.minecraft.client.Minecraft.getInstance().player == null) {
      net.minecraft.client.Minecraft.getInstance().join(player);
    }
    return player;
  }

  /** A player leaves: PlayerLoggedOutEvent, then the player is gone from the level and the list. */
  public void removePlayer(ServerPlayer player) {
    NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent(player));
    players.remove(player);
    player.discard();
  }
}
