// Stand-in for Minecraft's CommandSourceStack: who runs a command, where, with what permission, and where its feedback goes.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
  private final CommandSource source;
  private final Vec3 position;
  private final ServerLevel level;
  private final int permission;

  public CommandSourceStack(CommandSource source, Vec3 position, ServerLevel level, int permission) {
    this.source = source;
    this.position = position;
    this.level = level;
    this.permission = permission;
  }

  public boolean hasPermission(int l) {
    return permission >= l;
  }

  public ServerLevel getLevel() {
    return level;
  }

  public Vec3 getPosition() {
    return position;
  }

  /**
   * Always tells the source and ignores broadcast; Minecraft's can also tell operators when it is
   * set.
   */
  public void sendSuccess(Supplier<Component> s, boolean broadcast) {
    source.sendSystemMessage(s.get());
  }

  public void sendFailure(Component c) {
    source.sendSystemMessage(c);
  }
}
