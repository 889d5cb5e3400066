// Stand-in for Mojang's Function3 (DataFixerUpper): a function of three arguments.
package com.mojang.datafixers.util;

public interface Function3<T1, T2, T3, R> {
  R apply(T1 a, T2 b, T3 c);
}
