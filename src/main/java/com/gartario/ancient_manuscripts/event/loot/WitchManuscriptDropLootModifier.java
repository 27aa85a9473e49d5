/*
 * Adds one extra item to generated loot with about a 5% chance when the modifier's conditions
 * pass. The Serializer reads the conditions and an "addition" item id from JSON, resolves the id
 * through the item registry, and builds the modifier. write produces that same JSON shape again.
 * Apart from the lower threshold, the logic matches the 20% manuscript modifier.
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

public class WitchManuscriptDropLootModifier extends LootModifier {
    /**
     * The item added on a successful roll, fixed when the JSON is read.
     */
    private final Item addition;

    protected WitchManuscriptDropLootModifier(LootItemCondition[] conditionsIn, Item addition) {
        super(conditionsIn);
        this.addition = addition;
    }

    @Nonnull
    @Override
    protected List<ItemStack> doApply(
            List<ItemStack> generatedLoot,
            LootContext context) {
        // Uses the loot context's Random, so results follow the context's random source.
        Random rand = context.m_78933_();
        //5%
        float TH = 0.05F;
        // nextFloat is in [0, 1), so roughly 5% of rolls pass: 0.03 adds the item, 0.06 does not.
        if (rand.nextFloat() <= TH) {
            // Appends a single stack of one item to the list that doApply was given.
            generatedLoot.add(new ItemStack(this.addition, 1));
        }
        return generatedLoot;
    }

    public static class Serializer extends GlobalLootModifierSerializer<WitchManuscriptDropLootModifier> {
        @Override
        public WitchManuscriptDropLootModifier read(ResourceLocation location, JsonObject object,
                                                    LootItemCondition[] lootCondition) {
            // Converts the "addition" string into a ResourceLocation and fetches the matching Item
            // from the registry.
            Item addition = ForgeRegistries.ITEMS.getValue(new ResourceLocation(GsonHelper.m_13906_(object, "addition")));
            return new WitchManuscriptDropLootModifier(lootCondition, addition);
        }

        @Override
        public JsonObject write(WitchManuscriptDropLootModifier instance) {
            JsonObject json = makeConditions(instance.conditions);
            // Writes the registry key under "addition" so that read can rebuild an equal modifier
            // from this JSON.
            json.addProperty("addition", ForgeRegistries.ITEMS.getKey(instance.addition).toString());

            return json;
        }
    }
}
