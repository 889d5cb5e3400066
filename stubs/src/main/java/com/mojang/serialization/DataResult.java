// Stand-in for Mojang's DataFixerUpper's DataResult (com.mojang.serialization): only the members the Polis mods call.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public abstract class DataResult<R> {
  public static <R> DataResult<R> success(R r) { throw new UnsupportedOperationException(); }
  public static <R> DataResult<R> error(Supplier<String> m) { throw new UnsupportedOperationException(); }
}
