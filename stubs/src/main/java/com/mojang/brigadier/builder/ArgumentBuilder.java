// Stand-in for Mojang's Brigadier's ArgumentBuilder (com.mojang.brigadier.builder): only the members the Polis mods call.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.*;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
  public T then(ArgumentBuilder<S, ?> a) { throw new UnsupportedOperationException(); }
  public T requires(Predicate<S> p) { throw new UnsupportedOperationException(); }
  public T executes(com.mojang.brigadier.Command<S> c) { throw new UnsupportedOperationException(); }
}
