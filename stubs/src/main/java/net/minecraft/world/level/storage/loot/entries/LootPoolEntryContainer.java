// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer: a weighted pool entry.
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public abstract class LootPoolEntryContainer {
    /**
     * Takes no luck, unlike Minecraft's LootPoolEntry.getWeight(float).
     */
    public abstract int getWeight();

    public abstract void createItemStack(Consumer<ItemStack> output, LootContext context);

    public abstract static class Builder<T extends Builder<T>> {
        public abstract LootPoolEntryContainer m_7512_();
    }
}
