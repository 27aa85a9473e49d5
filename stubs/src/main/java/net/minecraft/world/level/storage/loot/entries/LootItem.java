// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootItem: an entry giving one item, run through its functions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public class LootItem extends LootPoolEntryContainer {
    private final Item item;
    private final int weight;
    private final List<LootItemFunction> functions;

    LootItem(Item item, int weight, List<LootItemFunction> functions) {
        this.item = item;
        this.weight = weight;
        this.functions = List.copyOf(functions);
    }

    @Override
    public int getWeight() {
        return weight;
    }

    @Override
    public void createItemStack(Consumer<ItemStack> output, LootContext context) {
        // Minecraft's entry also has a quality and its own conditions, while this one always
        // yields its item, changed only by its functions.
        ItemStack stack = new ItemStack(item);
        for (LootItemFunction function : functions) {
            stack = function.apply(stack, context);
        }
        output.accept(stack);
    }

    public static Builder m_79579_(ItemLike item) {
        return new Builder(item.m_5456_());
    }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final Item item;
        private int weight = 1;
        private final List<LootItemFunction> functions = new ArrayList<>();

        Builder(Item item) {
            this.item = item;
        }

        public Builder m_79707_(int weight) {
            this.weight = weight;
            return this;
        }

        public Builder m_79078_(LootItemFunction.Builder function) {
            functions.add(function.m_7453_());
            return this;
        }

        @Override
        public LootPoolEntryContainer m_7512_() {
            return new LootItem(item, weight, functions);
        }
    }
}
