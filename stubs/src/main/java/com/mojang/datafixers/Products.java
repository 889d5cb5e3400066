// Stand-in for Mojang's DataFixerUpper's Products (com.mojang.datafixers): only the members the Polis mods call.
package com.mojang.datafixers;

import java.util.*;
import java.util.function.*;
import com.mojang.datafixers.kinds.*;
import com.mojang.datafixers.util.*;

public interface Products {
  final class P1<F extends K1, T1> { public <R> App<F, R> apply(Applicative<F, ?> i, Function<T1, R> f) { throw new UnsupportedOperationException(); } }
  final class P2<F extends K1, T1, T2> { public <R> App<F, R> apply(Applicative<F, ?> i, BiFunction<T1, T2, R> f) { throw new UnsupportedOperationException(); } }
  final class P3<F extends K1, T1, T2, T3> { public <R> App<F, R> apply(Applicative<F, ?> i, Function3<T1, T2, T3, R> f) { throw new UnsupportedOperationException(); } }
  final class P4<F extends K1, T1, T2, T3, T4> { public <R> App<F, R> apply(Applicative<F, ?> i, Function4<T1, T2, T3, T4, R> f) { throw new UnsupportedOperationException(); } }
  final class P6<F extends K1, T1, T2, T3, T4, T5, T6> { public <R> App<F, R> apply(Applicative<F, ?> i, Function6<T1, T2, T3, T4, T5, T6, R> f) { throw new UnsupportedOperationException(); } }
}
