/*
 * Exercises the binding table block entity under the default config by filling tables through
 * their item handler and ticking the shared level. Each test then checks the output slot, the
 * consumed inputs, progress, played sounds or saved data. It also calls
 * EnchantmentUtilities.randomEnchantmentForRarity directly to check which enchantments it can
 * return. table() gives every new table its own x position through nextX, so tables in one level
 * never share a block.
 */
package com.gartario.ancient_manuscripts.blocks.entity.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gartario.ancient_manuscripts.TestGame;
import com.gartario.ancient_manuscripts.init.ItemInit;
import com.gartario.ancient_manuscripts.init.SoundInit;
import com.gartario.ancient_manuscripts.utilities.EnchantmentUtilities;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantment.Rarity;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BindingTest {
    static ServerLevel level;
    /**
     * Advanced by 2 before every placement, so the nth table sits at x = 2n. The sound check uses
     * its current value to find the last table placed.
     */
    static int nextX;

    @BeforeAll
    static void start() {
        level = TestGame.level(TestGame.start("binding", ""));
    }

    /** A fresh table holding glue with the given damage, the book and the given manuscript counts per slot. */
    static AbstractBindingTableBlockEntity table(int glueDamage, ItemStack book, int... manuscripts) {
        AbstractBindingTableBlockEntity table = TestGame.table(level, new BlockPos(nextX += 2, 64, 0));
        IItemHandlerModifiable items = TestGame.items(table);
        ItemStack glue = new ItemStack(ItemInit.ENCHANTED_BOOK_GLUE.get());
        glue.m_41721_(glueDamage);
        items.setStackInSlot(0, glue);
        items.setStackInSlot(1, book);
        // Counts fill consecutive slots from 3, so the array's length is the number of manuscript
        // slots in use, which the tests tie to the rarity.
        for (int i = 0; i < manuscripts.length; i++) {
            items.setStackInSlot(3 + i, new ItemStack(ItemInit.ANCIENT_MANUSCRIPT.get(), manuscripts[i]));
        }
        return table;
    }

    static ItemStack enchantedBook(String... enchantments) {
        ItemStack book = new ItemStack(Items.f_42690_);
        // LinkedHashMap keeps the argument order, so the book stores its enchantments in that
        // order, each at level 1.
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        for (String name : enchantments) {
            map.put(TestGame.enchantment(name), 1);
        }
        EnchantmentHelper.m_44865_(map, book);
        return book;
    }

    /**
     * Slot 7 is the output slot in every test here.
     */
    static ItemStack output(BlockEntity table) {
        return TestGame.items(table).getStackInSlot(7);
    }

    @Test
    void bindsOneEnchantmentOfTheManuscriptCountsRarityAfterTheCraftingTime() {
        // Index count - 1 maps manuscript slots to rarity: one slot gives COMMON and four give
        // VERY_RARE.
        Rarity[] rarities = {Rarity.COMMON, Rarity.UNCOMMON, Rarity.RARE, Rarity.VERY_RARE};
        for (int count = 1; count <= 4; count++) {
            int[] manuscripts = new int[count];
            // Two per slot leave one behind after the craft, so the test can see that exactly one
            // was taken from each slot.
            java.util.Arrays.fill(manuscripts, 2);
            AbstractBindingTableBlockEntity table = table(0, new ItemStack(Items.f_42517_), manuscripts);
            // The default crafting time is 15 seconds, or 300 ticks. After 299 nothing is bound,
            // and the 300th tick produces the book.
            TestGame.tick(level, 299);
            assertTrue(output(table).m_41619_());
            TestGame.tick(level, 1);

            Map<Enchantment, Integer> bound = EnchantmentHelper.m_44831_(output(table));
            assertSame(Items.f_42690_, output(table).m_41720_());
            assertEquals(1, bound.size());
            Enchantment enchantment = bound.keySet().iterator().next();
            assertEquals(rarities[count - 1], enchantment.m_44699_());
            int boundLevel = bound.get(enchantment);
            // The bound level must lie between the enchantment's own lower and upper bounds, as
            // read by the two methods compared.
            assertTrue(boundLevel >= enchantment.m_44702_() && boundLevel <= enchantment.m_6586_());
            IItemHandlerModifiable items = TestGame.items(table);
            // Binding empties the book slot, takes each used manuscript slot from 2 to 1 and
            // damages the glue once per slot, so four slots leave damage 4. Progress is back at 0.
            assertTrue(items.getStackInSlot(1).m_41619_());
            for (int slot = 3; slot < 3 + count; slot++) {
                assertEquals(1, items.getStackInSlot(slot).m_41613_());
            }
            assertEquals(count, items.getStackInSlot(0).m_41773_());
            assertEquals(0, table.progress);
        }
        // The loop's last table, the one with four manuscript slots, is at x = nextX. Filtering by
        // its position keeps earlier tables' sounds out: it played eight page flips and one book
        // close, and the close came last.
        BlockPos last = new BlockPos(nextX, 64, 0);
        List<Level.PlayedSound> sounds = level.getPlayedSounds().stream().filter(s -> s.pos().equals(last)).toList();
        assertEquals(8, sounds.stream().filter(s -> s.sound() == SoundInit.PAGE_FLIP_SOUND.get()).count());
        assertEquals(1, sounds.stream().filter(s -> s.sound() == SoundInit.BOOK_CLOSE_SOUND.get()).count());
        assertSame(SoundInit.BOOK_CLOSE_SOUND.get(), sounds.get(sounds.size() - 1).sound());
    }

    @Test
    void bindsNothingWithoutGlueBookOrOutputSpaceOrWithTooLittleGlueOrAFullBook() {
        // Each table lacks one requirement. All are ticked together for a full 300 ticks.
        AbstractBindingTableBlockEntity noGlue = table(0, new ItemStack(Items.f_42517_), 1);
        // table() always inserts glue, so the glue is cleared afterwards.
        TestGame.items(noGlue).setStackInSlot(0, ItemStack.f_41583_);
        AbstractBindingTableBlockEntity noBook = table(0, ItemStack.f_41583_, 1);
        AbstractBindingTableBlockEntity noManuscripts = table(0, new ItemStack(Items.f_42517_));
        AbstractBindingTableBlockEntity outputTaken = table(0, new ItemStack(Items.f_42517_), 1);
        TestGame.items(outputTaken).setStackInSlot(7, new ItemStack(Items.f_42415_));
        // Damage 19 leaves 1 of the default durability of 20, less than the 2 manuscript slots
        // would use.
        AbstractBindingTableBlockEntity littleGlue = table(19, new ItemStack(Items.f_42517_), 1, 1);
        // Five enchantments already reach the default maximum of 5 per book.
        AbstractBindingTableBlockEntity fullBook = table(0, enchantedBook("sharpness", "smite", "unbreaking", "looting", "power"), 1);
        TestGame.tick(level, 300);
        // outputTaken is left out here, because its slot 7 keeps the diamond placed there, which
        // is checked below.
        for (AbstractBindingTableBlockEntity table : List.of(noGlue, noBook, noManuscripts, littleGlue, fullBook)) {
            assertTrue(output(table).m_41619_());
            assertEquals(0, table.progress);
        }
        assertSame(Items.f_42415_, output(outputTaken).m_41720_());
        // The full book stays in slot 1 with all five enchantments.
        assertEquals(5, EnchantmentHelper.m_44831_(TestGame.items(fullBook).getStackInSlot(1)).size());
    }

    @Test
    void usedUpGlueBecomesAnEmptyBottleThatBindsNothing() {
        // Damage 18 plus one point for each of the 2 manuscript slots reaches the durability of
        // 20. This craft uses the glue up, and slot 0 then holds the empty bottle.
        AbstractBindingTableBlockEntity table = table(18, new ItemStack(Items.f_42517_), 1, 1);
        TestGame.tick(level, 300);
        IItemHandlerModifiable items = TestGame.items(table);
        assertFalse(output(table).m_41619_());
        assertSame(ItemInit.EMPTY_GLUE_BOTTLE.get(), items.getStackInSlot(0).m_41720_());

        // With the output cleared and a fresh book in place, another full crafting time must still
        // leave slot 7 empty.
        items.setStackInSlot(7, ItemStack.f_41583_);
        items.setStackInSlot(1, new ItemStack(Items.f_42517_));
        TestGame.tick(level, 300);
        assertTrue(output(table).m_41619_());
    }

    @Test
    void diamondGivesTheTopLevelAndIsUsedOnlyAboveLevelOne() {
        // Repeated 12 times because the enchantment is random. With four manuscript slots and 2
        // diamonds in slot 2, the level must equal the enchantment's maximum.
        for (int i = 0; i < 12; i++) {
            AbstractBindingTableBlockEntity table = table(0, new ItemStack(Items.f_42517_), 1, 1, 1, 1);
            TestGame.items(table).setStackInSlot(2, new ItemStack(Items.f_42415_, 2));
            TestGame.tick(level, 300);
            Map.Entry<Enchantment, Integer> bound = EnchantmentHelper.m_44831_(output(table)).entrySet().iterator().next();
            assertEquals(bound.getKey().m_6586_(), bound.getValue());
            // A diamond is taken only when that maximum exceeds 1. An enchantment with maximum 3
            // leaves 1 diamond, while one with maximum 1 leaves both.
            assertEquals(bound.getKey().m_6586_() > 1 ? 1 : 2, TestGame.items(table).getStackInSlot(2).m_41613_());
        }
    }

    @Test
    void enchantedBookKeepsItsEnchantmentsAndGainsANewOne() {
        // A book already holding sharpness 1, bound with one manuscript slot, ends with two
        // enchantments and keeps sharpness at level 1.
        AbstractBindingTableBlockEntity table = table(0, enchantedBook("sharpness"), 1);
        TestGame.tick(level, 300);
        Map<Enchantment, Integer> bound = EnchantmentHelper.m_44831_(output(table));
        assertEquals(2, bound.size());
        assertEquals(1, bound.get(TestGame.enchantment("sharpness")));
    }

    @Test
    void progressSurvivesSavingAndLoading() {
        // After 100 of the 300 ticks, a second block entity is built from the first's position,
        // state and saved data and added to the level. It must resume at progress 100 with the
        // same items, and 200 more ticks (100 + 200 = 300) finish the binding.
        AbstractBindingTableBlockEntity table = table(0, new ItemStack(Items.f_42517_), 3);
        TestGame.tick(level, 100);
        AbstractBindingTableBlockEntity loaded = (AbstractBindingTableBlockEntity) BlockEntity.m_155241_(table.m_58899_(), table.m_58900_(), table.m_187480_());
        level.m_151523_(loaded);
        assertEquals(100, loaded.progress);
        assertEquals(3, TestGame.items(loaded).getStackInSlot(3).m_41613_());
        assertSame(Items.f_42517_, TestGame.items(loaded).getStackInSlot(1).m_41720_());
        TestGame.tick(level, 200);
        assertFalse(output(loaded).m_41619_());
    }

    @Test
    void choiceKeepsTheRarityLeavesOutWhatTheBookHoldsAndCursesButAllowsTreasureAndOtherMods() {
        // A COMMON enchantment registered under another namespace must be drawable, so the choice
        // is not limited to vanilla or this mod's entries under the default config.
        Enchantment modded = new Enchantment(Rarity.COMMON, 2, false, false);
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation("other_mod", "modded"), modded);
        Map<Enchantment, Integer> held = Map.of(TestGame.enchantment("sharpness"), 1);
        // For every rarity, 300 draws with sharpness held must all share that rarity and fail the
        // per-enchantment check asserted below. Sharpness itself never comes back.
        for (Rarity rarity : Rarity.values()) {
            Set<Enchantment> chosen = new HashSet<>();
            for (int i = 0; i < 300; i++) {
                chosen.add(EnchantmentUtilities.randomEnchantmentForRarity(rarity, held));
            }
            chosen.forEach(e -> assertEquals(rarity, e.m_44699_()));
            chosen.forEach(e -> assertFalse(e.m_6589_(), String.valueOf(e)));
            assertFalse(chosen.contains(TestGame.enchantment("sharpness")));
            if (rarity == Rarity.COMMON) {
                assertTrue(chosen.contains(modded));
            }
            // Under the default config, RARE draws must include mending.
            if (rarity == Rarity.RARE) {
                assertTrue(chosen.contains(TestGame.enchantment("mending")));
            }
        }
        // With every registered UNCOMMON enchantment held, nothing is left to pick and the method
        // returns null. With a null held map it returns an enchantment.
        Map<Enchantment, Integer> allUncommon = new LinkedHashMap<>();
        ForgeRegistries.ENCHANTMENTS.getValues().stream().filter(e -> e.m_44699_() == Rarity.UNCOMMON).forEach(e -> allUncommon.put(e, 1));
        assertNull(EnchantmentUtilities.randomEnchantmentForRarity(Rarity.UNCOMMON, allUncommon));
        assertNotEquals(null, EnchantmentUtilities.randomEnchantmentForRarity(Rarity.UNCOMMON, null));
    }
}
