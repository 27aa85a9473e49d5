// Stand-in for Forge's net.minecraftforge.common.loot.IGlobalLootModifier: changes the loot any table rolls; decoded from data by its codec.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;

public interface IGlobalLootModifier {
    /** The loot conditions a modifier's data lists; the stand-in knows minecraft:random_chance and forge:loot_table_id. */
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = new Codec<>() {
        @Override
        public <T> DataResult<Pair<LootItemCondition[], T>> decode(DynamicOps<T> ops, T input) {
            // Only JSON input that lists minecraft:random_chance or forge:loot_table_id conditions
            // decodes in this stub, whereas Forge's codec reads any registered loot condition type
            // and is not tied to JSON.
            if (!(input instanceof JsonElement json) || !json.isJsonArray()) {
                return DataResult.error("Not a JSON array of loot conditions: " + input);
            }
            List<LootItemCondition> conditions = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray()) {
                JsonObject condition = element.getAsJsonObject();
                String type = condition.has("condition") ? condition.get("condition").getAsString() : "";
                switch (type) {
                    case "minecraft:random_chance" -> conditions.add(new LootItemRandomChanceCondition(condition.get("chance").getAsFloat()));
                    case "forge:loot_table_id" -> conditions.add(new LootTableIdCondition(new ResourceLocation(condition.get("loot_table_id").getAsString())));
                    default -> {
                        return DataResult.error("Unknown loot condition type: " + type);
                    }
                }
            }
            return DataResult.success(Pair.of(conditions.toArray(LootItemCondition[]::new), input));
        }
    };

    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    Codec<? extends IGlobalLootModifier> codec();
}
