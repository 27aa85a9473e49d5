// Stand-in for DataFixerUpper's com.mojang.serialization.DynamicOps (written for this project, decoding only).
package com.mojang.serialization;



/** Reads values out of some serialized form T (for example a gson JsonElement). */
public interface DynamicOps<T> {
    /** The "nothing" value, returned as the unconsumed rest after a codec decodes a whole input. */
    T empty();

    DataResult<Number> getNumberValue(T input);

    DataResult<String> getStringValue(T input);


    /** The value stored under {@code key} in the map {@code input}; an error if input is no map or lacks the key. */
    DataResult<T> get(T input, String key);
}
