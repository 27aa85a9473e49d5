// Stand-in for DataFixerUpper's com.mojang.datafixers.kinds.Applicative (written for this project, decoding only).
package com.mojang.datafixers.kinds;

import java.util.List;
import java.util.function.Function;

/**
 * An applicative over F. Real DataFixerUpper spells this out with ap2..ap16 and friends; this stand-in
 * has a single plumbing method, {@link #apN}, that {@link com.mojang.datafixers.Products} uses to
 * combine its arguments.
 */
public interface Applicative<F extends K1, Mu extends Applicative.Mu> {
    /** Witness type for applicatives. */
    interface Mu extends K1 {
    }

    /**
     * Stand-in plumbing (not a DataFixerUpper method): combines the values held by {@code args}, in
     * order, and hands them to {@code fn} as a list whose element i has the value type of args[i].
     */
    <R> App<F, R> apN(List<? extends App<F, ?>> args, Function<List<Object>, R> fn);
}
