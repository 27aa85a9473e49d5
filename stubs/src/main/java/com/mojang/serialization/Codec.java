// Stand-in for DataFixerUpper's com.mojang.serialization.Codec (written for this project, decoding only).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.math.BigDecimal;
import java.util.function.Function;

/** Turns serialized data (read through a {@link DynamicOps}) into values of A. Decoding only. */
public interface Codec<A> {

    /** Decodes {@code input}; the second of the pair is whatever of the input was not used ({@code ops.empty()} here). */
    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    /** Decodes {@code input} into a value. */
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decode(ops, input).map(Pair::getFirst);
    }

    /** Decodes the value under key {@code name} of a map; a missing key is an error. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, T input) {
                return ops.get(input, name).flatMap(value -> self.parse(ops, value));
            }

            @Override
            public String toString() {
                return "Field[" + name + ": " + self + "]";
            }
        };
    }

    /** Decodes an A, then turns it into an S with {@code to}, which may fail. {@code from} is for encoding (unused). */
    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
                                      Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return self.decode(ops, input).flatMap(pair ->
                        to.apply(pair.getFirst()).<Pair<S, T>>map(s -> Pair.of(s, pair.getSecond())));
            }

            @Override
            public String toString() {
                return self + "[comapFlatMapped]";
            }
        };
    }

    /** A whole number that fits in an int (5 and 5.0 pass; 1.5, 3000000000 and "5" do not). */
    Codec<Integer> INT = new Codec<>() {
        @Override
        public <T> DataResult<Pair<Integer, T>> decode(DynamicOps<T> ops, T input) {
            // Stricter than DataFixerUpper's INT, which uses Number.intValue: there 1.5 becomes 1
            // and out-of-range numbers wrap instead of failing.
            return ops.getNumberValue(input).flatMap(number -> {
                try {
                    return DataResult.success(Pair.of(new BigDecimal(number.toString()).intValueExact(), ops.empty()));
                } catch (ArithmeticException | NumberFormatException e) {
                    return DataResult.error("Not an integer in int range: " + input);
                }
            });
        }

        @Override
        public String toString() {
            return "Int";
        }
    };

    Codec<String> STRING = new Codec<>() {
        @Override
        public <T> DataResult<Pair<String, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).map(value -> Pair.of(value, ops.empty()));
        }

        @Override
        public String toString() {
            return "String";
        }
    };
}
