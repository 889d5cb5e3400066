// Stand-in for Mojang's Brigadier Command: what a command does once read; answers a count.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

@FunctionalInterface
public interface Command<S> {
  int run(CommandContext<S> c) throws CommandSyntaxException;
}
