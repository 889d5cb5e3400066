// Stand-in for Mojang's MapCodec (DataFixerUpper): reads a value from the fields of a Gson JsonObject and writes it back into them.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Only Gson objects here; Mojang's MapCodec reads any format through DynamicOps.
 */
public abstract class MapCodec<A> {
  /** Reads a value from the fields of {@code fields}; malformed input gives an error result, never an exception. */
  public abstract DataResult<A> parse(JsonObject fields);

  /** Writes the fields of {@code value} into {@code into} and answers it. */
  public abstract DataResult<JsonObject> encode(A value, JsonObject into);

  /** Writes the fields of {@code value} into a new object. */
  public DataResult<JsonObject> encodeStart(A value) {
    return encode(value, new JsonObject());
  }

  /** This map codec as a codec for a whole JSON object. */
  public Codec<A> codec() {
    MapCodec<A> self = this;
    return new Codec<>() {
      @Override
      public DataResult<A> parse(JsonElement json) {
        if (json == null || !json.isJsonObject()) return DataResult.error(() -> "not an object: " + json);
        return self.parse(json.getAsJsonObject());
      }

      @Override
      public DataResult<JsonElement> encodeStart(A value) {
        return self.encodeStart(value).map(o -> o);
      }
    };
  }

  /** This map codec as a field of a record of type O, read from the record by {@code g}. */
  public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> g) {
    return RecordCodecBuilder.of(g, this);
  }

  /** Reads with this map codec and turns the value into an S; writes an S by turning it back. */
  public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
    MapCodec<A> self = this;
    return new MapCodec<>() {
      @Override
      public DataResult<S> parse(JsonObject fields) {
        return self.parse(fields).flatMap(a -> {
          // A throwing conversion becomes an error here; Mojang's xmap lets it escape.
          try {
            return DataResult.success(to.apply(a));
          } catch (RuntimeException e) {
            return DataResult.error(() -> "cannot read " + fields + ": " + e);
          }
        });
      }

      @Override
      public DataResult<JsonObject> encode(S value, JsonObject into) {
        A a;
        try {
          a = from.apply(value);
        } catch (RuntimeException e) {
          return DataResult.error(() -> "cannot write " + value + ": " + e);
        }
        return self.encode(a, into);
      }
    };
  }
}
