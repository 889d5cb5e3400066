// Stand-in for NeoForge's RegisterCommandsEvent: the server's command dispatcher, for mods to add their commands to.
package net.neoforged.neoforge.event;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;

public class RegisterCommandsEvent extends net.neoforged.bus.api.Event {
  private final CommandDispatcher<CommandSourceStack> dispatcher;

  public RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> dispatcher) {
    this.dispatcher = dispatcher;
  }

  public CommandDispatcher<CommandSourceStack> getDispatcher() {
    return dispatcher;
  }
}
