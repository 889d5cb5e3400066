// Stand-in for Mojang's Brigadier CommandDispatcher: the registered commands, and running a typed line through them.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
  private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

  public void register(LiteralArgumentBuilder<S> b) {
    roots.add(b);
  }

  /**
   * Reads the line word by word down the registered commands, each word taken by the first branch the source
   * may use that reads it, and runs the command where the line ends.
   */
  public int execute(String input, S source) throws CommandSyntaxException {
    Map<String, Object> values = new HashMap<>();
    List<ArgumentBuilder<S, ?>> branches = roots;
    ArgumentBuilder<S, ?> reached = null;
    for (String word : input.trim().split(" +")) {
      reached = null;
      for (ArgumentBuilder<S, ?> branch : branches) {
        if (!branch.getRequirement().test(source)) continue;
        // A throwing branch ends the search and the first match is final; Brigadier tries every
        // child.
        Object value = branch.read(word);
        if (value != null) {
          values.put(branch.getName(), value);
          reached = branch;
          break;
        }
      }
      if (reached == null) throw new CommandSyntaxException("command.unknown.command");
      branches = reached.getArguments();
    }
    if (reached == null || reached.getCommand() == null) throw new CommandSyntaxException("command.unknown.command");
    return reached.getCommand().run(new CommandContext<>(source, values));
  }
}
