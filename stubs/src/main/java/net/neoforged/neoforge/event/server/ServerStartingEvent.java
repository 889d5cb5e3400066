// Stand-in for NeoForge's ServerStartingEvent: a server is starting, its levels made.
package net.neoforged.neoforge.event.server;

public class ServerStartingEvent extends net.neoforged.bus.api.Event {
  private final net.minecraft.server.MinecraftServer server;

  public ServerStartingEvent(net.minecraft.server.MinecraftServer server) {
    this.server = server;
  }

  public net.minecraft.server.MinecraftServer getServer() {
    return server;
  }
}
