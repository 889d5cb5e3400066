// Stand-in for Mojang's Brigadier CommandContext: who runs a command and the values its arguments were read as.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
  private final S source;
  private final Map<String, Object> arguments;

  public CommandContext(S source, Map<String, Object> arguments) {
    this.source = source;
    this.arguments = arguments;
  }

  public S getSource() {
    return source;
  }

  public <V> V getArgument(String name, Class<V> type) {
    Object value = arguments.get(name);
    // int.class fails here; Brigadier accepts primitives through their wrappers.
    if (!type.isInstance(value)) throw new IllegalArgumentException("No argument " + name + " of " + type);
    return type.cast(value);
  }
}
