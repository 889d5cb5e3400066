// Stand-in for Minecraft's CommandSourceStack (net.minecraft.commands): only the members the Polis mods call.
package net.minecraft.commands;

import java.util.*;
import java.util.function.*;

public class CommandSourceStack {
  public boolean hasPermission(int l) { throw new UnsupportedOperationException(); }
  public net.minecraft.server.level.ServerLevel getLevel() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.phys.Vec3 getPosition() { throw new UnsupportedOperationException(); }
  public void sendSuccess(Supplier<net.minecraft.network.chat.Component> s, boolean b) { throw new UnsupportedOperationException(); }
}
