// Stand-in for Minecraft's client: the one instance, with its local player and level, options, connection and sound manager, window, font, the screen shown and the work queued for its next tick.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;

public class Minecraft {
  private static Minecraft instance = new Minecraft();

  public net.minecraft.client.player.LocalPlayer player;
  public net.minecraft.client.gui.screens.Screen screen;
  public final Options options = new Options();
  public net.minecraft.client.multiplayer.ClientLevel level;
  public final Font font = new Font();
  private final Window window = new Window(427, 240);
  private net.minecraft.client.multiplayer.ClientPacketListener connection;
  private final net.minecraft.client.sounds.SoundManager soundManager = new net.minecraft.client.sounds.SoundManager();
  private final java.util.Deque<Runnable> queued = new java.util.ArrayDeque<>();

  public static Minecraft getInstance() {
    return instance;
  }

  /** A fresh client, as the game starts one; a client still connected leaves its server first. */
  public static Minecraft start() {
    if (instance.connection != null) net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent.LoggingOut());
    instance = new Minecraft();
    return instance;
  }

  public Window getWindow() {
    return window;
  }

  /** Shows that screen laid out for the window, or none. */
  public void setScreen(net.minecraft.client.gui.screens.Screen next) {
    // null clears the screen here; Minecraft shows the title screen with no level, the death
    // screen for a dead player.
    screen = next;
    if (next != null) next.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
  }

  public net.minecraft.client.multiplayer.ClientPacketListener getConnection() {
    return connection;
  }

  public net.minecraft.client.sounds.SoundManager getSoundManager() {
    return soundManager;
  }

  /** Queues work for the start of the next client tick, as what arrives from the server is. */
  public void execute(Runnable r) {
    queued.add(r);
  }

  /**
   * What the server sent since the last tick arrives: its queued work runs, and the local player is
   * brought level with the server's copy, as the game's packets keep it.
   */
  public void receive() {
    while (!queued.isEmpty()) queued.poll().run();
    if (player != null && connection != null) player.sync(connection.serverPlayer);
  }

  /**
   * The attack key's swing, meeting those bodies. With Better Combat present the swing is its own: its
   * client hook hears the hand swung and the bodies met, and the combo count goes with the attack. The
   * server player this client plays as then strikes each body.
   */
  public void swingAt(java.util.List<net.minecraft.world.entity.Entity> met) {
    // Minecraft's client reaches no server player; its attacks go to the server as packets.
    var as = connection.serverPlayer;
    if (net.neoforged.fml.ModList.get().isLoaded("bettercombat")) {
      var hand = net.bettercombat.logic.PlayerAttackHelper.getCurrentAttack(player, player.getComboCount());
      net.bettercombat.api.client.BetterCombatClientEvents.ATTACK_HIT.invoke(l -> l.onPlayerAttackHit(player, hand, met, met.isEmpty() ? null : met.get(0)));
      as.setComboCount(player.getComboCount());
    }
    for (var body : met) as.attack(body);
  }

  /** Connects this client as the given server player: its own level and local player, where that player stands. */
  public void join(net.minecraft.server.level.ServerPlayer as) {
    level = new net.minecraft.client.multiplayer.ClientLevel(as.level().dimension());
    player = new net.minecraft.client.player.LocalPlayer(level, as.getGameProfile());
    player.moveTo(as.getX(), as.getY(), as.getZ(), as.getYRot(), as.getXRot());
    level.addFreshEntity(player);
    connection = new net.minecraft.client.multiplayer.ClientPacketListener(as);
    as.connection.client = this;
  }
}
