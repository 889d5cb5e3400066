// Stand-in for Minecraft's Commands: the server's command dispatcher, the builders commands are made with, and running a typed command.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;

public class Commands {
  private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

  public static LiteralArgumentBuilder<CommandSourceStack> literal(String n) {
    return LiteralArgumentBuilder.literal(n);
  }

  public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String n, ArgumentType<T> t) {
    return RequiredArgumentBuilder.argument(n, t);
  }

  public CommandDispatcher<CommandSourceStack> getDispatcher() {
    return dispatcher;
  }

  /** Runs a command as typed, with or without its slash; what goes wrong is told to the source. */
  public void performPrefixedCommand(CommandSourceStack source, String command) {
    // Only syntax errors are caught; Minecraft reports any exception to the source.
    try {
      dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
    } catch (CommandSyntaxException e) {
      source.sendFailure(Component.translatable(e.getMessage()));
    }
  }
}
