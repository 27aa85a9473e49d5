// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: on start it loads the data packs (tags, recipes, loot tables, Forge's loot modifiers) and Forge's trades.
package net.minecraft.server;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.storage.loot.LootTables;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer {
    private final RecipeManager recipeManager = new RecipeManager();
    private final LootTables lootTables = new LootTables();
    private final ServerLevel overworld;

    public MinecraftServer() {
        this.overworld = new ServerLevel();
    }

    public void start() {
        ResourceManager data = new ResourceManager(PackType.SERVER_DATA, MinecraftServer.class.getClassLoader());
        TagLoader.loadItemTags(data);
        recipeManager.load(data);
        lootTables.load();
        LootModifierManager.INSTANCE.load(data);
        loadTrades();
    }

    /** As Forge's trading manager: each profession's lists for levels 1 to 5, then the wandering trader's, go through their events. */
    private void loadTrades() {
        for (VillagerProfession profession : ForgeRegistries.VILLAGER_PROFESSIONS) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
            for (int level = 1; level <= 5; level++) {
                // Each level's list starts empty here, while Forge's trading manager first fills
                // it with that profession's vanilla trades; these ArrayLists also accept null
                // listings, which Forge's NonNullLists refuse.
                trades.put(level, new ArrayList<>());
            }
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
            Int2ObjectMap<VillagerTrades.ItemListing[]> result = new Int2ObjectOpenHashMap<>();
            trades.forEach((level, listings) -> result.put((int) level, listings.toArray(VillagerTrades.ItemListing[]::new)));
            VillagerTrades.f_35627_.put(profession, result);
        }
        // The wanderer's lists start empty too, not with the vanilla generic and rare trades.
        List<VillagerTrades.ItemListing> generic = new ArrayList<>();
        List<VillagerTrades.ItemListing> rare = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new WandererTradesEvent(generic, rare));
        VillagerTrades.f_35628_.put(1, generic.toArray(VillagerTrades.ItemListing[]::new));
        VillagerTrades.f_35628_.put(2, rare.toArray(VillagerTrades.ItemListing[]::new));
    }

    public RecipeManager m_129894_() {
        return recipeManager;
    }

    public LootTables m_129898_() {
        return lootTables;
    }

    public ServerLevel m_129783_() {
        return overworld;
    }
}
