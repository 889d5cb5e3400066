// Stand-in for Mojang's DataFixerUpper's MapCodec (com.mojang.serialization): only the members the Polis mods call.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public abstract class MapCodec<A> {
  public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> g) { throw new UnsupportedOperationException(); }
  public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { throw new UnsupportedOperationException(); }
}
