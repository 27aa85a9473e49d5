// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTable: its pools, rolled, then Forge's global loot modifiers applied.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.loot.LootModifierManager;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();
    private ResourceLocation lootTableId;

    /** Stand-in constructor: the game reads tables from JSON; the stand-in's vanilla tables start with no pools. */
    public LootTable() {
    }

    public void setLootTableId(ResourceLocation id) {
        this.lootTableId = id;
    }

    /** Forge's addPool: a pool's name must be unique in its table. */
    public void addPool(LootPool pool) {
        // No frozen check here, unlike Forge, which throws once the table is frozen after its load
        // event.
        if (pools.stream().anyMatch(p -> p == pool || p.getName() != null && p.getName().equals(pool.getName()))) {
            throw new RuntimeException("Attempted to add a duplicate pool to loot table: " + pool.getName());
        }
        pools.add(pool);
    }

    public List<LootPool> getPools() {
        return Collections.unmodifiableList(pools);
    }

    /** Rolls every pool (empty stacks are left out), then applies the global loot modifiers for this table. */
    public ObjectArrayList<ItemStack> m_230922_(LootContext context) {
        ObjectArrayList<ItemStack> items = new ObjectArrayList<>();
        context.setQueriedLootTableId(lootTableId);
        for (LootPool pool : pools) {
            pool.m_79053_(stack -> {
                if (!stack.m_41619_()) {
                    items.add(stack);
                }
            }, context);
        }
        return LootModifierManager.INSTANCE.modifyLoot(lootTableId, items, context);
    }
}
