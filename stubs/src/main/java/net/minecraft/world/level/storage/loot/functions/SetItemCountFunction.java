// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.SetItemCountFunction: sets a stack's count from a number provider.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction implements LootItemFunction {
    private final NumberProvider value;

    SetItemCountFunction(NumberProvider value) {
        this.value = value;
    }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        // Always replaces the count; Minecraft's can also add to it and take conditions.
        stack.m_41764_(value.m_142683_(context));
        return stack;
    }

    public static LootItemFunction.Builder m_165412_(NumberProvider value) {
        return () -> new SetItemCountFunction(value);
    }
}
