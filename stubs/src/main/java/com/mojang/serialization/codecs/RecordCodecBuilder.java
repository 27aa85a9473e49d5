// Stand-in for DataFixerUpper's com.mojang.serialization.codecs.RecordCodecBuilder (written for this project, decoding only).
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * One field of a record O, of type F: how to decode it from a map (the getter, for encoding, is not kept).
 * {@link #create} builds a Codec for the whole record.
 */
public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final MapCodec<F> decoder;

    private RecordCodecBuilder(MapCodec<F> decoder) {
        this.decoder = decoder;
    }

    /** Witness type for RecordCodecBuilder. */
    public static final class Mu<O> implements K1 {
    }

    public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) {
        return (RecordCodecBuilder<O, F>) box;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        // The getter is dropped, whereas the real builder keeps it to encode records.
        return new RecordCodecBuilder<>(codec);
    }

    /**
     * A Codec that decodes a JSON object (or other map) into an O: each field is decoded, then the function
     * given to {@code apply} builds the O. Errors of all failing fields are joined with "; ".
     */
    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return unbox(builder.apply(new Instance<>())).decoder.codec();
    }

    /** Collects the fields of a record O; see {@link Products} for {@code and(...)} and {@code apply(...)}. */
    public static final class Instance<O> implements Applicative<RecordCodecBuilder.Mu<O>, Instance.Mu<O>> {
        /** Witness type for Instance. */
        public static final class Mu<O> implements Applicative.Mu {
        }

        private Instance() {
        }

        public <T1> Products.P1<RecordCodecBuilder.Mu<O>, T1> group(App<RecordCodecBuilder.Mu<O>, T1> t1) {
            return new Products.P1<>(t1);
        }

        /** Stand-in plumbing: decodes every field from the same map, then calls {@code fn} with the values in order. */
        @Override
        public <R> App<RecordCodecBuilder.Mu<O>, R> apN(List<? extends App<RecordCodecBuilder.Mu<O>, ?>> args,
                                                        Function<List<Object>, R> fn) {
            List<MapCodec<?>> fields = new ArrayList<>(args.size());
            for (App<RecordCodecBuilder.Mu<O>, ?> arg : args) {
                fields.add(unbox(arg).decoder);
            }
            MapCodec<R> combined = new MapCodec<>() {
                @Override
                public <T> DataResult<R> decode(DynamicOps<T> ops, T input) {
                    List<Object> values = new ArrayList<>(fields.size());
                    List<String> errors = new ArrayList<>();
                    for (MapCodec<?> field : fields) {
                        DataResult<?> result = field.decode(ops, input);
                        result.error().ifPresentOrElse(
                                e -> errors.add(e.message()),
                                () -> values.add(result.result().orElse(null)));
                    }
                    if (!errors.isEmpty()) {
                        return DataResult.error(String.join("; ", errors));
                    }
                    return DataResult.success(fn.apply(Collections.unmodifiableList(values)));
                }

                @Override
                public String toString() {
                    return "RecordCodec" + fields;
                }
            };
            return new RecordCodecBuilder<>(combined);
        }
    }
}
