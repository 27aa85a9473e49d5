// Stand-in for DataFixerUpper's com.mojang.serialization.JsonOps (written for this project, decoding only).
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;


/** Reads gson JsonElements. Strict: strings, numbers and booleans are not converted into one another. */
public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    protected JsonOps() {
    }

    @Override
    public JsonElement empty() {
        return JsonNull.INSTANCE;
    }

    @Override
    public DataResult<Number> getNumberValue(JsonElement input) {
        // Minecraft's JsonOps reads a JSON boolean as 1 or 0; this stub gives an error for it.
        if (input instanceof JsonPrimitive primitive && primitive.isNumber()) {
            return DataResult.success(primitive.getAsNumber());
        }
        return DataResult.error("Not a number: " + input);
    }

    @Override
    public DataResult<String> getStringValue(JsonElement input) {
        if (input instanceof JsonPrimitive primitive && primitive.isString()) {
            return DataResult.success(primitive.getAsString());
        }
        return DataResult.error("Not a string: " + input);
    }

    /** A key whose value is JSON null counts as missing. */
    @Override
    public DataResult<JsonElement> get(JsonElement input, String key) {
        if (!(input instanceof JsonObject object)) {
            return DataResult.error("Not a json object: " + input);
        }
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull()) {
            return DataResult.error("No key " + key + " in " + input);
        }
        return DataResult.success(value);
    }
}
