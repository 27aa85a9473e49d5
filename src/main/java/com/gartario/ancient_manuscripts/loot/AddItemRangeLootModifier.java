/*
 * Global loot modifier that appends a stack of one configured item, with a random count, to loot
 * generated while its conditions pass. Its codec reads the conditions plus the addition, min and
 * max fields from the modifier's JSON, and codec() returns that same memoized codec for
 * serialization.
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
 * Adds its item to the loot in a count drawn from min to max, inclusive, when its conditions pass.
 */
public class AddItemRangeLootModifier extends LootModifier {
    /**
     * memoize builds the codec on the first get and reuses it afterwards. A JSON entry missing
     * addition, min or max fails to decode.
     */
    public static final Supplier<Codec<AddItemRangeLootModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst)
                    .and(ForgeRegistries.ITEMS.getCodec().fieldOf("addition").forGetter(m -> m.addition))
                    .and(Codec.INT.fieldOf("min").forGetter(m -> m.min))
                    .and(Codec.INT.fieldOf("max").forGetter(m -> m.max))
                    .apply(inst, AddItemRangeLootModifier::new)));
    private final Item addition;
    private final int min;
    private final int max;

    protected AddItemRangeLootModifier(LootItemCondition[] conditionsIn, Item addition, int min, int max) {
        super(conditionsIn);
        this.addition = addition;
        this.min = min;
        this.max = max;
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // The count comes from the loot context's random source. With min 1 and max 3, the stack
        // holds 1, 2 or 3 items. The new stack goes after the loot already generated.
        generatedLoot.add(new ItemStack(this.addition, context.m_230907_().m_216332_(min, max)));
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
