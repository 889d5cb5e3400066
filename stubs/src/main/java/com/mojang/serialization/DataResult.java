// Stand-in for Mojang's DataResult (DataFixerUpper): the outcome of reading or writing with a codec, either a value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public final class DataResult<R> {
  private final R value;
  /** The error message, or null on success. */
  private final String message;

  private DataResult(R value, String message) {
    this.value = value;
    this.message = message;
  }

  public static <R> DataResult<R> success(R r) {
    return new DataResult<>(r, null);
  }

  public static <R> DataResult<R> error(Supplier<String> m) {
    // The message is read at once here; Mojang's DataResult keeps the supplier and reads it only
    // when asked.
    String text = m == null ? null : m.get();
    return new DataResult<>(null, text == null ? "unknown error" : text);
  }

  /** The value, or empty on an error. */
  public Optional<R> result() {
    return message == null ? Optional.ofNullable(value) : Optional.empty();
  }

  /** The error message, or empty on success. */
  public Optional<String> error() {
    return Optional.ofNullable(message);
  }

  /** The value; an error is thrown as an IllegalStateException carrying its message. */
  public R getOrThrow() {
    if (message != null) throw new IllegalStateException(message);
    return value;
  }

  public <T> DataResult<T> map(Function<? super R, ? extends T> f) {
    if (message != null) return new DataResult<>(null, message);
    return new DataResult<>(f.apply(value), null);
  }

  public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> f) {
    if (message != null) return new DataResult<>(null, message);
    DataResult<T> next = f.apply(value);
    return next == null ? new DataResult<>(null, "no result") : next;
  }

  /** The same result with its error message rewritten (e.g. prefixed with the field it came from); a success is kept. */
  public DataResult<R> mapError(UnaryOperator<String> f) {
    return message == null ? this : new DataResult<>(null, f.apply(message));
  }
}
