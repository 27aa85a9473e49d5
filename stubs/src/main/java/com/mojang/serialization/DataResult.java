// Stand-in for DataFixerUpper's com.mojang.serialization.DataResult (written for this project, decoding only).
package com.mojang.serialization;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Either a decoded value or an error message. Unlike real DataFixerUpper, an error never carries a
 * partial result, so {@code allowPartial} makes no difference here.
 */
public final class DataResult<R> {
    private final R value;
    private final String message; // null on success

    private DataResult(R value, String message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R result) {
        return new DataResult<>(result, null);
    }

    public static <R> DataResult<R> error(String message) {
        return new DataResult<>(null, Objects.requireNonNull(message, "message"));
    }

    /** The value, or empty on error. */
    public Optional<R> result() {
        return message == null ? Optional.ofNullable(value) : Optional.empty();
    }

    /** The error, or empty on success. */
    public Optional<PartialResult<R>> error() {
        return message == null ? Optional.empty() : Optional.of(new PartialResult<>(message));
    }

    public <R2> DataResult<R2> map(Function<? super R, ? extends R2> function) {
        return message == null ? success(function.apply(value)) : error(message);
    }

    public <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> function) {
        return message == null ? function.apply(value) : error(message);
    }

    /** The value; on error, calls {@code onError} with the message, then throws a RuntimeException with it. */
    public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
        if (message != null) {
            onError.accept(message);
            throw new RuntimeException(message);
        }
        return value;
    }

    @Override
    public String toString() {
        return message == null ? "DataResult.Success[" + value + "]" : "DataResult.Error['" + message + "']";
    }

    /** An error of a DataResult. (Real DataFixerUpper may also keep a partial value here; this stand-in does not.) */
    public static final class PartialResult<R> {
        private final String message;

        private PartialResult(String message) {
            this.message = message;
        }

        public String message() {
            return message;
        }

        @Override
        public String toString() {
            return "DataResult.Error['" + message + "']";
        }
    }
}
