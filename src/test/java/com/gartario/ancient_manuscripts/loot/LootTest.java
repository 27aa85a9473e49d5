/*
 * Checks, in a game booted once for the class, which loot tables yield manuscripts and in what
 * amounts. table looks a LootTable up by id through the stored loader's server, and manuscripts
 * sums m_41613_ over the stacks that pass m_150930_ for the manuscript item. The first test pins
 * f_78733_ to one named pool and compares that pool rolled alone with the whole table; the second
 * checks the registered modifiers and samples every other loaded table 4000 times.
 */
package com.gartario.ancient_manuscripts.loot;

import static net.minecraft.world.level.storage.loot.BuiltInLootTables.f_78733_;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gartario.ancient_manuscripts.TestGame;
import com.gartario.ancient_manuscripts.init.ItemInit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.IntStream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LootTest {
    static ModLoader loader;

    @BeforeAll
    static void start() {
        loader = TestGame.start("loot", "");
    }

    static LootTable table(ResourceLocation id) {
        return loader.getServer().m_129898_().m_79217_(id);
    }

    static int manuscripts(List<ItemStack> loot) {
        return loot.stream().filter(s -> s.m_150930_(ItemInit.ANCIENT_MANUSCRIPT.get())).mapToInt(ItemStack::m_41613_).sum();
    }

    @Test
    void librarianGiftGainsAPoolOfAtMostOneManuscript() {
        LootTable gift = table(f_78733_);
        assertEquals(List.of("ancient_manuscript_hero_librarian_gift_lp"), gift.getPools().stream().map(LootPool::getName).toList());
        // Every other loaded table must have no pools, so any manuscript the second test finds in
        // them can only come from a loot modifier.
        BuiltInLootTables.LOADED.stream().filter(id -> id != f_78733_).forEach(id -> assertTrue(table(id).getPools().isEmpty(), id.toString()));
        // The pool rolled alone and the whole table (pool, then the gift modifier's one manuscript) draw from like-seeded sources.
        RandomSource poolRandom = RandomSource.m_216335_(1), tableRandom = RandomSource.m_216335_(1);
        Set<Integer> seen = new TreeSet<>();
        for (int roll = 0; roll < 200; roll++) {
            List<ItemStack> loot = new ArrayList<>();
            gift.getPools().get(0).m_79053_(loot::add, new LootContext(poolRandom));
            int fromPool = manuscripts(loot);
            seen.add(fromPool);
            // The extra one is the modifier's manuscript; matching on all 200 rolls relies on the
            // table drawing the same random values from tableRandom as the lone pool draws from
            // poolRandom, or the two sources would drift apart.
            assertEquals(fromPool + 1, manuscripts(gift.m_230922_(new LootContext(tableRandom))));
        }
        // Over 200 rolls the pool must have given nothing on some and exactly one on others, never
        // two or more.
        assertEquals(Set.of(0, 1), seen);
    }

    @Test
    void modifiersAddManuscriptsToTheirOwnTablesByChanceAndRange() {
        Map<ResourceLocation, ?> mods = LootModifierManager.INSTANCE.getAllLootMods();
        // List equality checks both the paths and the map's iteration order, so the five modifiers
        // must come back in this order.
        assertEquals(List.of("manscript_chest_common", "manscript_chest_rare", "manscript_chest_library", "witch_manuscript_drop", "manuscript_gift_librarian"),
                mods.keySet().stream().map(ResourceLocation::m_135815_).toList());
        // Paths containing gift, here only manuscript_gift_librarian, must map to
        // AddSingleItemLootModifier; the other four must map to AddItemRangeLootModifier.
        mods.forEach((id, mod) -> assertEquals(id.m_135815_().contains("gift") ? AddSingleItemLootModifier.class : AddItemRangeLootModifier.class, mod.getClass()));
        // table: chance, min, max
        Map<String, float[]> expected = Map.of("chests/simple_dungeon", new float[] {.2f, 1, 2}, "chests/end_city_treasure", new float[] {.2f, 2, 4},
                "chests/stronghold_library", new float[] {.2f, 1, 3}, "entities/witch", new float[] {.05f, 1, 1});
        RandomSource random = RandomSource.m_216335_(7);
        for (ResourceLocation id : BuiltInLootTables.LOADED) {
            if (id == f_78733_) continue;
            // An unlisted table defaults to chance 0 and range 1 to 0; rangeClosed(1, 0) is empty,
            // so it must give no manuscript in any of the 4000 rolls.
            float[] e = expected.getOrDefault(id.m_135815_(), new float[] {0, 1, 0});
            int hits = 0;
            Set<Integer> counts = new TreeSet<>();
            for (int roll = 0; roll < 4000; roll++) {
                int n = manuscripts(table(id).m_230922_(new LootContext(random)));
                if (n > 0) {
                    hits++;
                    counts.add(n);
                }
            }
            // The hit rate may miss the chance by .02: at .2, as for simple_dungeon, that is about
            // 720 to 880 hits out of 4000; at .05, for entities/witch, about 120 to 280.
            assertEquals(e[0], hits / 4000f, .02, id.toString());
            // The TreeSet keeps counts ascending, so they must be every integer from min to max
            // and nothing else, e.g. [2, 3, 4] for end_city_treasure.
            assertEquals(IntStream.rangeClosed((int) e[1], (int) e[2]).boxed().toList(), List.copyOf(counts), id.toString());
        }
    }
}
