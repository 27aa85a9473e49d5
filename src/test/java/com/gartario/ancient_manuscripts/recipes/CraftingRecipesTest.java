/*
 * Checks the crafting recipes built from glue, books, manuscripts, diamonds and slime balls in a
 * game booted once for the class. glue, grid, craft and one are static helpers that
 * CraftingTopTierTest also imports; its start reassigns this same static loader, so craft and the
 * recipe lookups use whichever game was started last. Each test lays out a grid, crafts or looks
 * up a recipe, and asserts on the result and on what the grid holds afterwards.
 */
package com.gartario.ancient_manuscripts.recipes;

import static net.minecraft.world.item.enchantment.Enchantment.Rarity.*;
import static org.junit.jupiter.api.Assertions.*;

import com.gartario.ancient_manuscripts.TestGame;
import com.gartario.ancient_manuscripts.init.ItemInit;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CraftingRecipesTest {
    static ModLoader loader;
    static final Item BOOK = Items.f_42517_, DIAMOND = Items.f_42415_, SLIME = Items.f_42518_;

    @BeforeAll
    static void start() {
        loader = TestGame.start("crafting", "");
    }

    static ItemStack glue(int damage) {
        ItemStack glue = new ItemStack(ItemInit.ENCHANTED_BOOK_GLUE.get());
        // The value set through m_41721_ is what the tests read back through m_41773_: n after a
        // craft with n manuscripts; at 17 plus 3 the glue must turn into an empty bottle, and at
        // 17 plus 4 the grid must match nothing.
        glue.m_41721_(damage);
        return glue;
    }

    /** A 3x3 grid of the items, stacks, or n manuscripts for an Integer n. */
    static CraftingContainer grid(Object... items) {
        List<ItemStack> stacks = new ArrayList<>();
        for (Object o : items) {
            // Integer is tested first because any other non-ItemStack object is cast to Item; n
            // becomes n single-manuscript stacks in separate slots, so grid(glue(0), BOOK, 3)
            // fills slots 0 to 4.
            if (o instanceof Integer n) stacks.addAll(Collections.nCopies(n, ItemInit.ANCIENT_MANUSCRIPT.get()).stream().map(ItemStack::new).toList());
            else stacks.add(o instanceof ItemStack s ? s : new ItemStack((Item) o));
        }
        CraftingContainer grid = new CraftingContainer(null, 3, 3);
        for (int i = 0; i < stacks.size(); i++) grid.m_6836_(i, stacks.get(i));
        return grid;
    }

    static ItemStack craft(CraftingContainer grid) {
        // The tests read the grid after this call and expect it to be changed: the glue kept and
        // counted up, or used up, and the other slots emptied.
        return loader.getServer().m_129894_().craft(grid, TestGame.level(loader));
    }

    /** The one enchantment of an enchanted book. */
    static Map.Entry<Enchantment, Integer> one(ItemStack book) {
        assertEquals(Items.f_42690_, book.m_41720_());
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(book);
        assertEquals(1, enchantments.size());
        return enchantments.entrySet().iterator().next();
    }

    @Test
    void randomEnchantedBookHasOneEnchantmentOfTheManuscriptsRarityAndWearsTheGlue() {
        Map<Integer, Set<Enchantment.Rarity>> rarities = new TreeMap<>();
        boolean belowMax = false;
        for (int r = 0; r < 80; r++) {
            // Over 80 rounds n cycles 1 to 4 and diamond holds when r % 8 is 4 to 7, so each count
            // is tried 10 times with a diamond and 10 without; r = 5 gives two manuscripts and a
            // diamond.
            int n = r % 4 + 1;
            boolean diamond = r % 8 >= 4;
            CraftingContainer grid = diamond ? grid(glue(0), BOOK, n, DIAMOND) : grid(glue(0), BOOK, n);
            Map.Entry<Enchantment, Integer> e = one(craft(grid));
            rarities.computeIfAbsent(n, k -> new HashSet<>()).add(e.getKey().m_44699_());
            int max = e.getKey().m_6586_();
            assertTrue(diamond ? e.getValue() == max : e.getValue() >= e.getKey().m_44702_() && e.getValue() <= max, e.toString());
            belowMax |= e.getValue() < max;
            assertEquals(ItemInit.ENCHANTED_BOOK_GLUE.get(), grid.m_8020_(0).m_41720_());
            assertEquals(n, grid.m_8020_(0).m_41773_());
            for (int i = 1; i < 9; i++) assertTrue(grid.m_8020_(i).m_41619_());
        }
        // Map equality needs both listed rarities to turn up among the 20 crafts with one
        // manuscript and among the 20 with two, and no other rarity anywhere.
        assertEquals(Map.of(1, Set.of(COMMON, UNCOMMON), 2, Set.of(UNCOMMON, RARE), 3, Set.of(RARE), 4, Set.of(VERY_RARE)), rarities);
        // At least one craft without a diamond must have given a level below m_6586_.
        assertTrue(belowMax);

        // An enchanted book keeps its enchantments and gains one; glue used up leaves its empty bottle.
        Enchantment sharpness = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("sharpness"));
        ItemStack book = new ItemStack(Items.f_42690_);
        EnchantmentHelper.m_44865_(Map.of(sharpness, 5), book);
        // Glue at 17 with three manuscripts on a sharpness 5 book must keep sharpness 5, add one
        // RARE enchantment and leave an empty bottle in slot 0.
        CraftingContainer grid = grid(glue(17), book, 3);
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(craft(grid));
        assertEquals(5, enchantments.remove(sharpness));
        assertEquals(1, enchantments.size());
        assertEquals(RARE, enchantments.keySet().iterator().next().m_44699_());
        assertEquals(ItemInit.EMPTY_GLUE_BOTTLE.get(), grid.m_8020_(0).m_41720_());
    }

    @Test
    void eachCraftAndEachGridRollsItsOwnEnchantment() {
        // Ten crafts from one stacked grid, then ten from fresh grids, all with one manuscript.
        CraftingContainer same = grid(glue(0), new ItemStack(BOOK, 10), new ItemStack(ItemInit.ANCIENT_MANUSCRIPT.get(), 10));
        Set<Enchantment> fromSame = new HashSet<>(), fromFresh = new HashSet<>();
        for (int r = 0; r < 10; r++) fromSame.add(one(craft(same)).getKey());
        for (int r = 0; r < 10; r++) fromFresh.add(one(craft(grid(glue(0), BOOK, 1))).getKey());
        // Both sets need more than one enchantment, so a pick repeated across crafts from the
        // stacked grid, or across fresh grids, fails.
        assertTrue(fromSame.size() > 1 && fromFresh.size() > 1, fromSame + " " + fromFresh);

        // The grid's result holds while it is unchanged; swapping in a book that holds the pick rolls for that book.
        Enchantment sharpness = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("sharpness"));
        ItemStack first = new ItemStack(Items.f_42690_), second = new ItemStack(Items.f_42690_);
        EnchantmentHelper.m_44865_(Map.of(sharpness, 5), first);
        CraftingContainer grid = grid(glue(0), first, 3);
        CraftingRecipe recipe = loader.getServer().m_129894_().m_44015_(RecipeType.f_44107_, grid, TestGame.level(loader)).get();
        Map<Enchantment, Integer> picked = EnchantmentHelper.m_44831_(recipe.m_5874_(grid));
        // m_5874_ is called on the recipe itself, twice on the unchanged grid, and must pick the
        // same enchantments both times.
        assertEquals(picked.keySet(), EnchantmentHelper.m_44831_(recipe.m_5874_(grid)).keySet());
        picked.remove(sharpness);
        EnchantmentHelper.m_44865_(picked, second);
        // The second book carries only the enchantment picked for the first, so a two-enchantment
        // result that includes it shows the pick was rolled again for the new book rather than
        // reused.
        grid.m_6836_(1, second);
        Map<Enchantment, Integer> rebound = EnchantmentHelper.m_44831_(recipe.m_5874_(grid));
        assertEquals(2, rebound.size(), rebound.toString());
        assertTrue(rebound.keySet().containsAll(picked.keySet()));
    }

    @Test
    void emptyBottleAndSlimeBallMakeANewGlue() {
        CraftingContainer grid = grid(SLIME, ItemInit.EMPTY_GLUE_BOTTLE.get());
        ItemStack glue = craft(grid);
        assertEquals(ItemInit.ENCHANTED_BOOK_GLUE.get(), glue.m_41720_());
        assertEquals(0, glue.m_41773_());
        for (int i = 0; i < 9; i++) assertTrue(grid.m_8020_(i).m_41619_());
    }

    @Test
    void otherGridsMatchNothing() {
        Item bottle = ItemInit.EMPTY_GLUE_BOTTLE.get();
        // Each grid breaks one rule, e.g. five manuscripts, two diamonds, two glues or two books,
        // a stray slime ball, glue at 17 with four manuscripts, or a bottle with the wrong partner
        // or count.
        Object[][] grids = {{glue(0), BOOK, DIAMOND}, {glue(0), BOOK, BOOK, 1}, {glue(0), glue(0), BOOK, 1}, {glue(17), BOOK, 4},
                {glue(0), BOOK, 1, SLIME}, {glue(0), BOOK, 5}, {glue(0), BOOK, 1, DIAMOND, DIAMOND}, {glue(0), BOOK, Items.f_42690_, 1},
                {bottle}, {bottle, SLIME, SLIME}, {bottle, bottle, SLIME}, {bottle, SLIME, BOOK}};
        for (Object[] items : grids) {
            assertTrue(loader.getServer().m_129894_().m_44015_(RecipeType.f_44107_, grid(items), TestGame.level(loader)).isEmpty(), Arrays.toString(items));
        }
    }
}
