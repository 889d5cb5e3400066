// Stand-in for Mojang's Applicative (DataFixerUpper): what joins the fields grouped in a Products.P<n> into one value (RecordCodecBuilder.Instance).
package com.mojang.datafixers.kinds;

import java.util.List;
import java.util.function.Function;

public interface Applicative<F extends K1, Mu extends Applicative.Mu> extends App<Mu, F> {
  interface Mu extends K1 {
  }

  /** Joins {@code parts} into one: its value is {@code build} applied to the parts' values, in order. */
  <R> App<F, R> combine(List<? extends App<F, ?>> parts, Function<List<?>, R> build);
}
