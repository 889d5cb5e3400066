// Stand-in for Minecraft's ServerPlayer (net.minecraft.server.level): only the members the Polis mods call.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
  public net.minecraft.server.network.ServerGamePacketListenerImpl connection;
  public net.minecraft.server.MinecraftServer server;
}
