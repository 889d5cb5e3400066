// Stand-in for Mojang's DataFixerUpper's Codec (com.mojang.serialization): only the members the Polis mods call.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public interface Codec<A> {
  Codec<Integer> INT = null; Codec<Boolean> BOOL = null; Codec<String> STRING = null; Codec<Long> LONG = null;
  default MapCodec<A> fieldOf(String n) { throw new UnsupportedOperationException(); }
  default MapCodec<A> optionalFieldOf(String n, A d) { throw new UnsupportedOperationException(); }
  default MapCodec<Optional<A>> optionalFieldOf(String n) { throw new UnsupportedOperationException(); }
  default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) { throw new UnsupportedOperationException(); }
  default Codec<List<A>> listOf() { throw new UnsupportedOperationException(); }
  static Codec<Double> doubleRange(double a, double b) { throw new UnsupportedOperationException(); }
  static Codec<Integer> intRange(int a, int b) { throw new UnsupportedOperationException(); }
  static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> k, Codec<V> v) { throw new UnsupportedOperationException(); }
}
