// Stand-in for DataFixerUpper's com.mojang.datafixers.types.Type (written for this project; carries nothing).
package com.mojang.datafixers.types;

/** Data-fixer type description. Nothing in this stand-in uses it; callers pass null where one is asked for. */
public abstract class Type<A> {
}
