// Stand-in for Mojang's RecordCodecBuilder (DataFixerUpper): builds the codec of a record from codecs of its fields, each read from the record by a getter.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

/**
 * Works only on Gson JsonObjects, while DataFixerUpper's RecordCodecBuilder reads and writes
 * through any DynamicOps.
 */
public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
  /** Reads this part's value from the record's JSON object. */
  private final Function<JsonObject, DataResult<F>> decoder;
  /** Writes this part of a record O into a JSON object. */
  private final BiFunction<O, JsonObject, DataResult<JsonObject>> encoder;

  private RecordCodecBuilder(Function<JsonObject, DataResult<F>> decoder, BiFunction<O, JsonObject, DataResult<JsonObject>> encoder) {
    this.decoder = decoder;
    this.encoder = encoder;
  }

  public static final class Mu<O> implements K1 {
  }

  /** One field of a record O: read and written by {@code codec}, taken from the record by {@code getter}. */
  public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
    return new RecordCodecBuilder<>(codec::parse, (record, into) -> {
      F value;
      try {
        value = getter.apply(record);
      } catch (RuntimeException e) {
        return DataResult.error(() -> "cannot read a field of " + record + ": " + e);
      }
      return codec.encode(value, into);
    });
  }

  public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> b) {
    return mapCodec(b).codec();
  }

  public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> b) {
    RecordCodecBuilder<O, O> built = unbox(b.apply(new Instance<>()));
    return new MapCodec<>() {
      @Override
      public DataResult<O> parse(JsonObject fields) {
        if (fields == null) return DataResult.error(() -> "no object to read");
        return built.decoder.apply(fields);
      }

      @Override
      public DataResult<JsonObject> encode(O value, JsonObject into) {
        if (value == null) return DataResult.error(() -> "no record to write");
        return built.encoder.apply(value, into);
      }
    };
  }

  private static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> app) {
    return (RecordCodecBuilder<O, F>) app;
  }

  /**
   * Offers only group and combine, with groups of at most six fields; DataFixerUpper's Instance
   * also has point, stable, map and ap.
   */
  public static final class Instance<O> implements Applicative<RecordCodecBuilder.Mu<O>, Instance.Mu<O>> {
    public static final class Mu<O> implements Applicative.Mu {
    }

    public <T1> Products.P1<RecordCodecBuilder.Mu<O>, T1> group(App<RecordCodecBuilder.Mu<O>, T1> a) {
      return new Products.P1<>(a);
    }

    public <T1, T2> Products.P2<RecordCodecBuilder.Mu<O>, T1, T2> group(App<RecordCodecBuilder.Mu<O>, T1> a, App<RecordCodecBuilder.Mu<O>, T2> b) {
      return new Products.P2<>(a, b);
    }

    public <T1, T2, T3> Products.P3<RecordCodecBuilder.Mu<O>, T1, T2, T3> group(App<RecordCodecBuilder.Mu<O>, T1> a, App<RecordCodecBuilder.Mu<O>, T2> b, App<RecordCodecBuilder.Mu<O>, T3> c) {
      return new Products.P3<>(a, b, c);
    }

    public <T1, T2, T3, T4> Products.P4<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4> group(App<RecordCodecBuilder.Mu<O>, T1> a, App<RecordCodecBuilder.Mu<O>, T2> b, App<RecordCodecBuilder.Mu<O>, T3> c, App<RecordCodecBuilder.Mu<O>, T4> d) {
      return new Products.P4<>(a, b, c, d);
    }

    public <T1, T2, T3, T4, T5> Products.P5<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4, T5> group(App<RecordCodecBuilder.Mu<O>, T1> a, App<RecordCodecBuilder.Mu<O>, T2> b, App<RecordCodecBuilder.Mu<O>, T3> c, App<RecordCodecBuilder.Mu<O>, T4> d, App<RecordCodecBuilder.Mu<O>, T5> e) {
      return new Products.P5<>(a, b, c, d, e);
    }

    public <T1, T2, T3, T4, T5, T6> Products.P6<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4, T5, T6> group(App<RecordCodecBuilder.Mu<O>, T1> a, App<RecordCodecBuilder.Mu<O>, T2> b, App<RecordCodecBuilder.Mu<O>, T3> c, App<RecordCodecBuilder.Mu<O>, T4> d, App<RecordCodecBuilder.Mu<O>, T5> e, App<RecordCodecBuilder.Mu<O>, T6> f) {
      return new Products.P6<>(a, b, c, d, e, f);
    }

    /** Reads every part (reporting all their errors together) and builds the value from theirs; writes every part in turn. */
    @Override
    public <R> App<RecordCodecBuilder.Mu<O>, R> combine(List<? extends App<RecordCodecBuilder.Mu<O>, ?>> parts, Function<List<?>, R> build) {
      List<RecordCodecBuilder<O, ?>> fields = new ArrayList<>();
      for (App<RecordCodecBuilder.Mu<O>, ?> part : parts) fields.add(unbox(part));
      return new RecordCodecBuilder<O, R>(json -> {
        List<Object> values = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        for (RecordCodecBuilder<O, ?> field : fields) {
          DataResult<?> one = field.decoder.apply(json);
          one.error().ifPresent(errors::add);
          values.add(one.result().orElse(null));
        }
        if (!errors.isEmpty()) return DataResult.error(() -> String.join("; ", errors));
        try {
          return DataResult.success(build.apply(values));
        } catch (RuntimeException e) {
          return DataResult.error(() -> "cannot build a value from " + json + ": " + e);
        }
      }, (record, into) -> {
        for (RecordCodecBuilder<O, ?> field : fields) {
          DataResult<JsonObject> one = field.encoder.apply(record, into);
          if (one.error().isPresent()) return one;
        }
        return DataResult.success(into);
      });
    }
  }
}
