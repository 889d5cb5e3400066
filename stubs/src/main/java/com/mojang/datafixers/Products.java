// Stand-in for Mojang's Products (DataFixerUpper): the fields grouped by RecordCodecBuilder.Instance.group, joined into a value by apply.
package com.mojang.datafixers;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;

@SuppressWarnings("unchecked")
public interface Products {
  /**
   * DataFixerUpper defines such groups up to P16; these stop at P6.
   */
  final class P1<F extends K1, T1> {
    private final App<F, T1> t1;

    public P1(App<F, T1> t1) {
      this.t1 = t1;
    }

    /**
     * DataFixerUpper's Applicative has no combine, and its apply runs through map and ap; here the
     * parts go to combine in order and their values are cast back unchecked.
     */
    public <R> App<F, R> apply(Applicative<F, ?> i, Function<T1, R> f) {
      return i.combine(List.of(t1), v -> f.apply((T1) v.get(0)));
    }
  }

  final class P2<F extends K1, T1, T2> {
    private final App<F, T1> t1;
    private final App<F, T2> t2;

    public P2(App<F, T1> t1, App<F, T2> t2) {
      this.t1 = t1;
      this.t2 = t2;
    }

    public <R> App<F, R> apply(Applicative<F, ?> i, BiFunction<T1, T2, R> f) {
      return i.combine(List.of(t1, t2), v -> f.apply((T1) v.get(0), (T2) v.get(1)));
    }
  }

  final class P3<F extends K1, T1, T2, T3> {
    private final App<F, T1> t1;
    private final App<F, T2> t2;
    private final App<F, T3> t3;

    public P3(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3) {
      this.t1 = t1;
      this.t2 = t2;
      this.t3 = t3;
    }

    public <R> App<F, R> apply(Applicative<F, ?> i, Function3<T1, T2, T3, R> f) {
      return i.combine(List.of(t1, t2, t3), v -> f.apply((T1) v.get(0), (T2) v.get(1), (T3) v.get(2)));
    }
  }

  final class P4<F extends K1, T1, T2, T3, T4> {
    private final App<F, T1> t1;
    private final App<F, T2> t2;
    private final App<F, T3> t3;
    private final App<F, T4> t4;

    public P4(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4) {
      this.t1 = t1;
      this.t2 = t2;
      this.t3 = t3;
      this.t4 = t4;
    }

    public <R> App<F, R> apply(Applicative<F, ?> i, Function4<T1, T2, T3, T4, R> f) {
      return i.combine(List.of(t1, t2, t3, t4), v -> f.apply((T1) v.get(0), (T2) v.get(1), (T3) v.get(2), (T4) v.get(3)));
    }
  }

  final class P5<F extends K1, T1, T2, T3, T4, T5> {
    private final App<F, T1> t1;
    private final App<F, T2> t2;
    private final App<F, T3> t3;
    private final App<F, T4> t4;
    private final App<F, T5> t5;

    public P5(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5) {
      this.t1 = t1;
      this.t2 = t2;
      this.t3 = t3;
      this.t4 = t4;
      this.t5 = t5;
    }

    public <R> App<F, R> apply(Applicative<F, ?> i, Function5<T1, T2, T3, T4, T5, R> f) {
      return i.combine(List.of(t1, t2, t3, t4, t5), v -> f.apply((T1) v.get(0), (T2) v.get(1), (T3) v.get(2), (T4) v.get(3), (T5) v.get(4)));
    }
  }

  final class P6<F extends K1, T1, T2, T3, T4, T5, T6> {
    private final App<F, T1> t1;
    private final App<F, T2> t2;
    private final App<F, T3> t3;
    private final App<F, T4> t4;
    private final App<F, T5> t5;
    private final App<F, T6> t6;

    public P6(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5, App<F, T6> t6) {
      this.t1 = t1;
      this.t2 = t2;
      this.t3 = t3;
      this.t4 = t4;
      this.t5 = t5;
      this.t6 = t6;
    }

    public <R> App<F, R> apply(Applicative<F, ?> i, Function6<T1, T2, T3, T4, T5, T6, R> f) {
      return i.combine(List.of(t1, t2, t3, t4, t5, t6), v -> f.apply((T1) v.get(0), (T2) v.get(1), (T3) v.get(2), (T4) v.get(3), (T5) v.get(4), (T6) v.get(5)));
    }
  }
}
