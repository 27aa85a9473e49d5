/*
 * Adds an extra loot pool holding the ancient manuscript item to one built-in loot table as Forge
 * loads it. lootLoad matches the table by name, builds the pool through constructLootPool, and
 * appends it to the event's table.
 */
package com.gartario.ancient_manuscripts.event;

import com.gartario.ancient_manuscripts.init.ItemInit;

import javax.annotation.Nullable;

import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ancient_manuscripts", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ServerEvents {
    /**
     * LOWEST priority runs this after other listeners, so the pool is added to whichever table
     * they leave in the event.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void lootLoad(final LootTableLoadEvent event) {
        LootPool pool = null;

        if(event.getName().equals(BuiltInLootTables.f_78733_)) {
            // Through constructLootPool, the pool rolls a count drawn uniformly between 0 and 1,
            // and it applies only when a random chance of 0.75 passes.
            pool = constructLootPool("ancient_manuscript_hero_librarian_gift_lp"
                    , 0.0f, 1.0f, 0.75f
                    , LootItem.m_79579_(ItemInit.ANCIENT_MANUSCRIPT.get()).m_79707_(20).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0.0f, 1.0f))));
        }

        // For every other table, pool stays null and the table is left unchanged.
        if(pool != null) {
            LootTable modified = event.getTable();
            modified.addPool(pool);
            event.setTable(modified);
        }
    }

    private static LootPool constructLootPool(final String poolName, final float minRolls, final float maxRolls,
                                       final float randomChance, @Nullable final LootPoolEntryContainer.Builder<?> ... entriesBuilders) {
        final LootPool.Builder poolBuilder = LootPool.m_79043_();
        poolBuilder.name(poolName);
        poolBuilder.m_165133_(UniformGenerator.m_165780_(minRolls, maxRolls));
        poolBuilder.m_79080_(LootItemRandomChanceCondition.m_81927_(randomChance));
        for(final LootPoolEntryContainer.Builder<?> entry : entriesBuilders) {
            // Null builders in the varargs are skipped rather than added, so an empty or all-null
            // list yields a pool with no entries.
            if(entry != null) {
                poolBuilder.m_79076_(entry);
            }
        }
        return poolBuilder.m_79082_();
    }
}
