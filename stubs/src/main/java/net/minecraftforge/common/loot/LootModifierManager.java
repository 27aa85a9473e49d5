// Stand-in for Forge's net.minecraftforge.common.loot.LootModifierManager: reads the global loot modifiers that data/forge/loot_modifiers/global_loot_modifiers.json lists.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;

public class LootModifierManager {
    public static final LootModifierManager INSTANCE = new LootModifierManager();
    private final Map<ResourceLocation, IGlobalLootModifier> modifiers = new LinkedHashMap<>();

    public void load(ResourceManager resources) {
        modifiers.clear();
        List<ResourceLocation> entries = new ArrayList<>();
        for (JsonElement element : resources.getJsonStack("loot_modifiers", new ResourceLocation("forge", "global_loot_modifiers"))) {
            JsonObject list = element.getAsJsonObject();
            if (list.has("replace") && list.get("replace").getAsBoolean()) {
                entries.clear();
            }
            list.getAsJsonArray("entries").forEach(e -> {
                ResourceLocation id = new ResourceLocation(e.getAsString());
                entries.remove(id);
                entries.add(id);
            });
        }
        for (ResourceLocation id : entries) {
            List<JsonElement> files = resources.getJsonStack("loot_modifiers", id);
            // In this stub a missing file, an unknown type or a failed decode throws and stops the
            // whole load, where Forge logs a warning and leaves that one modifier out.
            if (files.isEmpty()) {
                throw new IllegalStateException("Missing global loot modifier file for " + id);
            }
            modifiers.put(id, decode(id, files.get(files.size() - 1).getAsJsonObject()));
        }
    }

    /** A modifier file is decoded with the codec registered under its "type". */
    public static IGlobalLootModifier decode(ResourceLocation id, JsonObject json) {
        ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
        Codec<? extends IGlobalLootModifier> codec = ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get().getValue(type);
        if (codec == null) {
            throw new IllegalStateException("Unknown global loot modifier type " + type + " in " + id);
        }
        return codec.parse(JsonOps.INSTANCE, json).getOrThrow(false, message -> { });
    }

    public Map<ResourceLocation, IGlobalLootModifier> getAllLootMods() {
        return modifiers;
    }

    public ObjectArrayList<ItemStack> modifyLoot(ResourceLocation lootTableId, ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        context.setQueriedLootTableId(lootTableId);
        for (IGlobalLootModifier modifier : modifiers.values()) {
            generatedLoot = modifier.apply(generatedLoot, context);
        }
        return generatedLoot;
    }
}
