// Stand-in for Mojang's DataFixerUpper's RecordCodecBuilder (com.mojang.serialization.codecs): only the members the Polis mods call.
package com.mojang.serialization.codecs;

import java.util.*;
import java.util.function.*;
import com.mojang.datafixers.kinds.*;
import com.mojang.datafixers.Products;
import com.mojang.serialization.*;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
  public static final class Mu<O> implements K1 {}
  public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> b) { throw new UnsupportedOperationException(); }
  public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> b) { throw new UnsupportedOperationException(); }
  public static final class Instance<O> implements Applicative<Mu<O>, Instance.Mu<O>> {
    public static final class Mu<O> implements Applicative.Mu {}
    public <T1, T2> Products.P2<RecordCodecBuilder.Mu<O>, T1, T2> group(App<RecordCodecBuilder.Mu<O>, T1> a, App<RecordCodecBuilder.Mu<O>, T2> b) { throw new UnsupportedOperationException(); }
    public <T1, T2, T3> Products.P3<RecordCodecBuilder.Mu<O>, T1, T2, T3> group(App<RecordCodecBuilder.Mu<O>, T1> a, App<RecordCodecBuilder.Mu<O>, T2> b, App<RecordCodecBuilder.Mu<O>, T3> c) { throw new UnsupportedOperationException(); }
    public <T1, T2, T3, T4> Products.P4<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4> group(App<RecordCodecBuilder.Mu<O>, T1> a, App<RecordCodecBuilder.Mu<O>, T2> b, App<RecordCodecBuilder.Mu<O>, T3> c, App<RecordCodecBuilder.Mu<O>, T4> d) { throw new UnsupportedOperationException(); }
    public <T1, T2, T3, T4, T5, T6> Products.P6<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4, T5, T6> group(App<RecordCodecBuilder.Mu<O>, T1> a, App<RecordCodecBuilder.Mu<O>, T2> b, App<RecordCodecBuilder.Mu<O>, T3> c, App<RecordCodecBuilder.Mu<O>, T4> d, App<RecordCodecBuilder.Mu<O>, T5> e, App<RecordCodecBuilder.Mu<O>, T6> f) { throw new UnsupportedOperationException(); }
  }
}
