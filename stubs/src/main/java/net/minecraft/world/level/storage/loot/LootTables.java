// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTables: loads the tables, posting Forge's LootTableLoadEvent for each.
package net.minecraft.world.level.storage.loot;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;

public class LootTables {
    private final Map<ResourceLocation, LootTable> tables = new LinkedHashMap<>();

    public void load() {
        tables.clear();
        for (ResourceLocation id : BuiltInLootTables.LOADED) {
            LootTableLoadEvent event = new LootTableLoadEvent(id, new LootTable());
            MinecraftForge.EVENT_BUS.post(event);
            LootTable table = event.getTable();
            // Unlike Forge, the table is not frozen after the event, so later addPool calls still
            // work.
            table.setLootTableId(id);
            tables.put(id, table);
        }
    }

    public LootTable m_79217_(ResourceLocation id) {
        return tables.getOrDefault(id, new LootTable());
    }
}
