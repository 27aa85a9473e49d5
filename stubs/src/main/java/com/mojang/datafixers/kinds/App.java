// Stand-in for DataFixerUpper's com.mojang.datafixers.kinds.App (written for this project, decoding only).
package com.mojang.datafixers.kinds;

/** Marker for "a value of type constructor F applied to A"; concrete classes implement it and are cast back. */
public interface App<F extends K1, A> {
}
