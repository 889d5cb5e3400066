// Stand-in for Minecraft's CommandSource: who hears what a command says back, such as a player or the console.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

@FunctionalInterface
public interface CommandSource {
  void sendSystemMessage(Component c);
}
