/*
 * Global loot modifier that appends exactly one of its configured item to loot generated while its
 * conditions hold. Its codec reads the conditions and the item id under the key addition.
 */
package com.gartario.ancient_manuscripts.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

/**
 * Adds one of its item to the loot when its conditions pass.
 */
public class AddSingleItemLootModifier extends LootModifier {
    /**
     * Built on first use and then shared through codec(). A JSON entry without addition fails to
     * decode.
     */
    public static final Supplier<Codec<AddSingleItemLootModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst)
                    .and(ForgeRegistries.ITEMS.getCodec().fieldOf("addition").forGetter(m -> m.addition))
                    .apply(inst, AddSingleItemLootModifier::new)));
    private final Item addition;

    protected AddSingleItemLootModifier(LootItemCondition[] conditionsIn, Item addition) {
        super(conditionsIn);
        this.addition = addition;
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // The single stack is added after the existing drops, and those drops are returned
        // unchanged.
        generatedLoot.add(new ItemStack(this.addition, 1));
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
