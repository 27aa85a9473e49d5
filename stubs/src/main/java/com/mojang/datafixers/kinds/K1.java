// Stand-in for DataFixerUpper's com.mojang.datafixers.kinds.K1 (written for this project, decoding only).
package com.mojang.datafixers.kinds;

/** Marker for a type constructor with one hole, used as the first parameter of {@link App}. */
public interface K1 {
}
