// Stand-in for Minecraft's StreamCodec: writes a value into a network buffer and reads it back, with the builders the Polis mods use.
package net.minecraft.network.codec;

import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function6;

public interface StreamCodec<B, V> extends StreamDecoder<B, V>, StreamEncoder<B, V> {
  static <B, V> StreamCodec<B, V> of(StreamEncoder<B, V> e, StreamDecoder<B, V> d) {
    return new StreamCodec<>() {
      @Override
      public V decode(B buf) {
        return d.decode(buf);
      }

      @Override
      public void encode(B buf, V value) {
        e.encode(buf, value);
      }
    };
  }

  /** Reads with this codec and turns the value into an O; writes an O by turning it back. */
  default <O> StreamCodec<B, O> map(Function<? super V, ? extends O> a, Function<? super O, ? extends V> b) {
    StreamCodec<B, V> self = this;
    return of((buf, value) -> self.encode(buf, b.apply(value)), buf -> a.apply(self.decode(buf)));
  }

  /** Writes the two parts of a C in order, taken by the getters; reads them in the same order and builds the C. */
  static <B, C, T1, T2> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1, StreamCodec<? super B, T2> c2, Function<C, T2> g2, BiFunction<T1, T2, C> f) {
    return of((buf, value) -> {
      c1.encode(buf, g1.apply(value));
      c2.encode(buf, g2.apply(value));
    }, buf -> {
      T1 v1 = c1.decode(buf);
      T2 v2 = c2.decode(buf);
      return f.apply(v1, v2);
    });
  }

  /** Like the two-part composite, with three parts. */
  static <B, C, T1, T2, T3> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1, StreamCodec<? super B, T2> c2, Function<C, T2> g2, StreamCodec<? super B, T3> c3, Function<C, T3> g3, Function3<T1, T2, T3, C> f) {
    return of((buf, value) -> {
      c1.encode(buf, g1.apply(value));
      c2.encode(buf, g2.apply(value));
      c3.encode(buf, g3.apply(value));
    }, buf -> {
      T1 v1 = c1.decode(buf);
      T2 v2 = c2.decode(buf);
      T3 v3 = c3.decode(buf);
      return f.apply(v1, v2, v3);
    });
  }

  /** Like the two-part composite, with six parts. */
  static <B, C, T1, T2, T3, T4, T5, T6> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1, StreamCodec<? super B, T2> c2, Function<C, T2> g2, StreamCodec<? super B, T3> c3, Function<C, T3> g3, StreamCodec<? super B, T4> c4, Function<C, T4> g4, StreamCodec<? super B, T5> c5, Function<C, T5> g5, StreamCodec<? super B, T6> c6, Function<C, T6> g6, Function6<T1, T2, T3, T4, T5, T6, C> f) {
    return of((buf, value) -> {
      c1.encode(buf, g1.apply(value));
      c2.encode(buf, g2.apply(value));
      c3.encode(buf, g3.apply(value));
      c4.encode(buf, g4.apply(value));
      c5.encode(buf, g5.apply(value));
      c6.encode(buf, g6.apply(value));
    }, buf -> {
      T1 v1 = c1.decode(buf);
      T2 v2 = c2.decode(buf);
      T3 v3 = c3.decode(buf);
      T4 v4 = c4.decode(buf);
      T5 v5 = c5.decode(buf);
      T6 v6 = c6.decode(buf);
      return f.apply(v1, v2, v3, v4, v5, v6);
    });
  }
}
