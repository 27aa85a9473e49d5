// Stand-in for Minecraft's net.minecraft.tags.TagLoader: reads item tag files from data packs and binds them.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class TagLoader {
    private static final Map<TagKey<?>, Set<Object>> BOUND = new HashMap<>();

    /** Reads data/<ns>/tags/items/<path>.json from every pack, in pack order; "replace" drops earlier packs' values. */
    public static void loadItemTags(ResourceManager resources) {
        Map<ResourceLocation, List<JsonElement>> files = resources.listJson("tags/items");
        Map<ResourceLocation, Set<String>> raw = new HashMap<>();
        files.forEach((id, stack) -> {
            Set<String> values = raw.computeIfAbsent(id, k -> new HashSet<>());
            for (JsonElement element : stack) {
                JsonObject json = element.getAsJsonObject();
                if (json.has("replace") && json.get("replace").getAsBoolean()) {
                    values.clear();
                }
                // Each value must be a plain string here, and getAsString throws on an object
                // entry, which Minecraft's tag files may also use.
                json.getAsJsonArray("values").forEach(v -> values.add(v.getAsString()));
            }
        });
        raw.keySet().forEach(id -> bind(ItemTags.create(id), resolve(id, raw, new HashSet<>())));
    }

    private static Set<Object> resolve(ResourceLocation id, Map<ResourceLocation, Set<String>> raw, Set<ResourceLocation> seen) {
        Set<Object> items = new HashSet<>();
        if (!seen.add(id) || !raw.containsKey(id)) {
            return items;
        }
        for (String value : raw.get(id)) {
            if (value.startsWith("#")) {
                items.addAll(resolve(new ResourceLocation(value.substring(1)), raw, seen));
            } else {
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(value));
                if (item == null) {
                    // An unknown item throws here, while Minecraft reports the tag's missing
                    // references and leaves that tag out.
                    throw new IllegalStateException("Tag " + id + " names unknown item " + value);
                }
                items.add(item);
            }
        }
        return items;
    }

    public static void bind(TagKey<?> tag, Set<Object> values) {
        BOUND.put(tag, values);
    }

    public static boolean contains(TagKey<?> tag, Object value) {
        return BOUND.getOrDefault(tag, Set.of()).contains(value);
    }
}
