// Stand-in for Mojang's Codec (DataFixerUpper): reads a value from a Gson JsonElement and writes it back, with the builders the Polis mods use.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
  /**
   * A fraction or out-of-range number is an error here; DataFixerUpper's INT and LONG truncate it
   * with Number's conversions.
   */
  Codec<Integer> INT = primitive("an int", p -> whole(p, Integer.MIN_VALUE, Integer.MAX_VALUE).map(Long::intValue), JsonPrimitive::new);

  Codec<Long> LONG = primitive("a long", p -> whole(p, Long.MIN_VALUE, Long.MAX_VALUE), JsonPrimitive::new);

  Codec<Boolean> BOOL = primitive("a boolean", p -> p.isBoolean() ? DataResult.success(p.getAsBoolean()) : DataResult.error(() -> "not a boolean: " + p), JsonPrimitive::new);

  Codec<String> STRING = primitive("a string", p -> p.isString() ? DataResult.success(p.getAsString()) : DataResult.error(() -> "not a string: " + p), JsonPrimitive::new);

  /** Reads a value from JSON; malformed input gives an error result, never an exception. */
  DataResult<A> parse(JsonElement json);

  /** Writes a value as JSON. */
  DataResult<JsonElement> encodeStart(A value);

  /** This codec as the required field {@code n} of an object. */
  default MapCodec<A> fieldOf(String n) {
    Codec<A> self = this;
    return new MapCodec<>() {
      @Override
      public DataResult<A> parse(JsonObject fields) {
        JsonElement json = fields == null ? null : fields.get(n);
        if (json == null || json.isJsonNull()) return DataResult.error(() -> "missing field \"" + n + "\"");
        return self.parse(json).mapError(m -> "field \"" + n + "\": " + m);
      }

      @Override
      public DataResult<JsonObject> encode(A value, JsonObject into) {
        return self.encodeStart(value).mapError(m -> "field \"" + n + "\": " + m).map(json -> {
          into.add(n, json);
          return into;
        });
      }
    };
  }

  /** This codec as the field {@code n}, {@code d} when absent; a present but malformed value is an error. The default is not written. */
  default MapCodec<A> optionalFieldOf(String n, A d) {
    return optionalFieldOf(n).xmap(o -> o.orElse(d), v -> Objects.equals(v, d) ? Optional.empty() : Optional.ofNullable(v));
  }

  /** This codec as the field {@code n}, empty when absent; a present but malformed value is an error. */
  default MapCodec<Optional<A>> optionalFieldOf(String n) {
    Codec<A> self = this;
    return new MapCodec<>() {
      @Override
      public DataResult<Optional<A>> parse(JsonObject fields) {
        JsonElement json = fields == null ? null : fields.get(n);
        if (json == null || json.isJsonNull()) return DataResult.success(Optional.empty());
        return self.parse(json).mapError(m -> "field \"" + n + "\": " + m).map(Optional::ofNullable);
      }

      @Override
      public DataResult<JsonObject> encode(Optional<A> value, JsonObject into) {
        if (value == null || value.isEmpty()) return DataResult.success(into);
        return self.encodeStart(value.get()).mapError(m -> "field \"" + n + "\": " + m).map(json -> {
          into.add(n, json);
          return into;
        });
      }
    };
  }

  /** Reads with this codec and then turns the value into an S, which may fail; writes an S by turning it back. */
  default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
    Codec<A> self = this;
    return new Codec<>() {
      @Override
      public DataResult<S> parse(JsonElement json) {
        return self.parse(json).flatMap(a -> {
          // An exception from to or from becomes an error result here; DataFixerUpper lets it
          // propagate.
          try {
            DataResult<? extends S> s = to.apply(a);
            return s == null ? DataResult.error(() -> "no value for " + json) : s.<S>map(v -> v);
          } catch (RuntimeException e) {
            return DataResult.error(() -> "cannot read " + json + ": " + e);
          }
        });
      }

      @Override
      public DataResult<JsonElement> encodeStart(S value) {
        A a;
        try {
          a = from.apply(value);
        } catch (RuntimeException e) {
          return DataResult.error(() -> "cannot write " + value + ": " + e);
        }
        return self.encodeStart(a);
      }
    };
  }

  /** A JSON array of values read by this codec. */
  default Codec<List<A>> listOf() {
    Codec<A> self = this;
    return new Codec<>() {
      @Override
      public DataResult<List<A>> parse(JsonElement json) {
        if (json == null || !json.isJsonArray()) return DataResult.error(() -> "not a list: " + json);
        JsonArray array = json.getAsJsonArray();
        List<A> values = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        for (int k = 0; k < array.size(); k++) {
          int index = k;
          DataResult<A> one = self.parse(array.get(k));
          one.error().ifPresent(m -> errors.add("element " + index + ": " + m));
          values.add(one.result().orElse(null));
        }
        if (!errors.isEmpty()) return DataResult.error(() -> String.join("; ", errors));
        return DataResult.success(Collections.unmodifiableList(values));
      }

      @Override
      public DataResult<JsonElement> encodeStart(List<A> value) {
        if (value == null) return DataResult.error(() -> "no list to write");
        JsonArray array = new JsonArray();
        for (int k = 0; k < value.size(); k++) {
          int index = k;
          DataResult<JsonElement> one = self.encodeStart(value.get(k));
          if (one.error().isPresent()) return one.mapError(m -> "element " + index + ": " + m);
          array.add(one.getOrThrow());
        }
        return DataResult.success(array);
      }
    };
  }

  /** A number between {@code a} and {@code b}, both included. */
  static Codec<Double> doubleRange(double a, double b) {
    return primitive("a number", p -> {
      if (!p.isNumber()) return DataResult.error(() -> "not a number: " + p);
      double v = p.getAsDouble();
      if (!(v >= a && v <= b)) return DataResult.error(() -> "value " + v + " outside of [" + a + ", " + b + "]");
      return DataResult.success(v);
    }, v -> {
      if (!(v >= a && v <= b)) throw new IllegalArgumentException("value " + v + " outside of [" + a + ", " + b + "]");
      return new JsonPrimitive(v);
    });
  }

  /** A whole number between {@code a} and {@code b}, both included. */
  static Codec<Integer> intRange(int a, int b) {
    return primitive("an int", p -> whole(p, a, b).map(Long::intValue), v -> {
      if (v < a || v > b) throw new IllegalArgumentException("value " + v + " outside of [" + a + ", " + b + "]");
      return new JsonPrimitive(v);
    });
  }

  /** A JSON object whose keys are read by {@code k} (as JSON strings) and whose values are read by {@code v}. */
  static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> k, Codec<V> v) {
    return new Codec<>() {
      @Override
      public DataResult<Map<K, V>> parse(JsonElement json) {
        if (json == null || !json.isJsonObject()) return DataResult.error(() -> "not an object: " + json);
        Map<K, V> values = new LinkedHashMap<>();
        List<String> errors = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
          String name = entry.getKey();
          DataResult<K> key = k.parse(new JsonPrimitive(name));
          DataResult<V> value = v.parse(entry.getValue());
          key.error().ifPresent(m -> errors.add("key \"" + name + "\": " + m));
          value.error().ifPresent(m -> errors.add("value of \"" + name + "\": " + m));
          if (key.error().isPresent() || value.error().isPresent()) continue;
          K read = key.getOrThrow();
          if (values.containsKey(read)) errors.add("key \"" + name + "\" given twice");
          else values.put(read, value.getOrThrow());
        }
        if (!errors.isEmpty()) return DataResult.error(() -> String.join("; ", errors));
        return DataResult.success(Collections.unmodifiableMap(values));
      }

      @Override
      public DataResult<JsonElement> encodeStart(Map<K, V> value) {
        if (value == null) return DataResult.error(() -> "no map to write");
        JsonObject object = new JsonObject();
        for (Map.Entry<K, V> entry : value.entrySet()) {
          DataResult<JsonElement> key = k.encodeStart(entry.getKey());
          if (key.error().isPresent()) return key.mapError(m -> "key " + entry.getKey() + ": " + m);
          JsonElement name = key.getOrThrow();
          if (!name.isJsonPrimitive()) return DataResult.error(() -> "key " + entry.getKey() + " is not written as a string: " + name);
          DataResult<JsonElement> one = v.encodeStart(entry.getValue());
          if (one.error().isPresent()) return one.mapError(m -> "value of " + entry.getKey() + ": " + m);
          object.add(name.getAsString(), one.getOrThrow());
        }
        return DataResult.success(object);
      }
    };
  }

  /** A codec for one JSON primitive: {@code read} checks and converts it, {@code write} makes it (and may refuse by throwing). */
  private static <T> Codec<T> primitive(String what, Function<JsonPrimitive, DataResult<T>> read, Function<T, JsonPrimitive> write) {
    return new Codec<>() {
      @Override
      public DataResult<T> parse(JsonElement json) {
        if (json == null || !json.isJsonPrimitive()) return DataResult.error(() -> "not " + what + ": " + json);
        return read.apply(json.getAsJsonPrimitive());
      }

      @Override
      public DataResult<JsonElement> encodeStart(T value) {
        if (value == null) return DataResult.error(() -> "no value to write as " + what);
        try {
          return DataResult.success(write.apply(value));
        } catch (RuntimeException e) {
          return DataResult.error(e::getMessage);
        }
      }
    };
  }

  /** The whole number in {@code p}, if it is one between {@code min} and {@code max}. */
  private static DataResult<Long> whole(JsonPrimitive p, long min, long max) {
    if (!p.isNumber()) return DataResult.error(() -> "not a number: " + p);
    long v;
    try {
      v = new BigDecimal(p.getAsString()).longValueExact();
    } catch (ArithmeticException | NumberFormatException e) {
      return DataResult.error(() -> "not a whole number: " + p);
    }
    if (v < min || v > max) return DataResult.error(() -> "value " + v + " outside of [" + min + ", " + max + "]");
    return DataResult.success(v);
  }
}
