// Stand-in for DataFixerUpper's com.mojang.serialization.MapCodec (written for this project, decoding only).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

/**
 * Decodes a value from some of the entries of a map (a JSON object). Real DataFixerUpper hands a MapLike
 * view to {@link #decode}; this stand-in hands the map value itself and reads it through {@link DynamicOps#get}.
 */
public abstract class MapCodec<A> {

    /** Decodes from {@code input}, which should be a map; errors if it is not or if needed keys are missing. */
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, T input);

    /** Pairs this codec with the getter a record would encode through (unused here: decoding only). */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    /** A Codec that takes a whole map value and decodes it with this MapCodec. */
    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                // The rest is ops.empty() here, while DataFixerUpper's map codec hands back the
                // input itself as the rest.
                return self.decode(ops, input).map(value -> Pair.of(value, ops.empty()));
            }

            @Override
            public String toString() {
                return self.toString();
            }
        };
    }
}
