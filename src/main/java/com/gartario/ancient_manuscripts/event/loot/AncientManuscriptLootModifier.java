/*
 * Adds one extra item to generated loot with about a 20% chance when the modifier's conditions
 * pass. The Serializer reads the conditions and an "addition" item id from JSON, looks the id up
 * in the item registry, and builds the modifier. write turns the modifier back into that same JSON
 * shape. doApply uses the stored item on each loot roll.
 */
package com.gartario.ancient_manuscripts.event.loot;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class AncientManuscriptLootModifier extends LootModifier {
    /**
     * The item added on a successful roll, set once from the JSON "addition" id.
     */
    private final Item addition;

    protected AncientManuscriptLootModifier(LootItemCondition[] conditionsIn, Item addition) {
        super(conditionsIn);
        this.addition = addition;
    }

    @Nonnull
    @Override
    protected List<ItemStack> doApply(
            List<ItemStack> generatedLoot,
            LootContext context) {
        // Takes the Random from the loot context, so this roll draws from the same source as the
        // rest of that loot generation.
        Random rand = context.m_78933_();
        //20%
        float TH = 0.2F;
        // nextFloat gives a value in [0, 1), so about 20% of rolls pass: 0.15 adds the item, 0.35
        // does not.
        if (rand.nextFloat() <= TH) {
            // The list is changed in place and then returned, with at most one stack of one item
            // added.
            generatedLoot.add(new ItemStack(this.addition, 1));
        }
        return generatedLoot;
    }

    public static class Serializer extends GlobalLootModifierSerializer<AncientManuscriptLootModifier> {
        @Override
        public AncientManuscriptLootModifier read(ResourceLocation location, JsonObject object,
                                                  LootItemCondition[] lootCondition) {
            // Reads the "addition" string as a namespaced item id and resolves it through the item
            // registry.
            Item addition = ForgeRegistries.ITEMS.getValue(new ResourceLocation(GsonHelper.m_13906_(object, "addition")));

            return new AncientManuscriptLootModifier(lootCondition, addition);
        }

        @Override
        public JsonObject write(AncientManuscriptLootModifier instance) {
            JsonObject json = makeConditions(instance.conditions);
            // Stores the item's registry key under the same "addition" field that read parses, so
            // write and read match.
            json.addProperty("addition", ForgeRegistries.ITEMS.getKey(instance.addition).toString());

            return json;
        }
    }
}
