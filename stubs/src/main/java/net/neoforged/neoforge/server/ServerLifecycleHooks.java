// Stand-in for NeoForge's ServerLifecycleHooks: the server that is running.
package net.neoforged.neoforge.server;

public class ServerLifecycleHooks {
  private static net.minecraft.server.MinecraftServer current;

  public static net.minecraft.server.MinecraftServer getCurrentServer() {
    return current;
  }

  public static void setCurrentServer(net.minecraft.server.MinecraftServer server) {
    current = server;
  }
}
