/*
 * Starts one shared game from the TOML text passed to TestGame.start, then checks the random
 * enchantment choice, a ticking table's output and the menu's slot checks against those settings.
 * Both tests share the static level, so each table is placed at its own x position and their ticks
 * never touch each other's contents.
 */
package com.gartario.ancient_manuscripts.blocks.entity.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gartario.ancient_manuscripts.TestGame;
import com.gartario.ancient_manuscripts.init.ItemInit;
import com.gartario.ancient_manuscripts.utilities.EnchantmentUtilities;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantment.Rarity;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Top tier only, no treasure, no re-enchanting, no diamond upgrades, one second of crafting. */
class BindingRestrictedTest {
    static ServerLevel level;

    @BeforeAll
    static void start() {
        // craftingTimeInSeconds = 1 makes a craft finish after 20 ticks, which is why the first
        // test ticks exactly 20 and no more.
        level = TestGame.level(TestGame.start("restricted", """
                [enchantment_options]
                ancientManuscriptsTopTierEnchanmentsOnly = true
                ancientManuscriptsAllowTreasureEnchanments = false
                [crafting_options]
                ancientManuscriptsEnchantedBookInRecipeEnabled = false
                craftingTimeInSeconds = 1
                allowDiamondUpgrades = false
                """));
    }

    /**
     * Fills slots 0 to 5 of a new table at (x, 64, 0): glue in 0, the given stack in 1, one
     * diamond in 2 and one manuscript in each of 3, 4 and 5. Three filled manuscript slots map to
     * the RARE tier, the same rarity the first test draws directly.
     */
    static IItemHandlerModifiable table(int x, ItemStack book) {
        IItemHandlerModifiable items = TestGame.items(TestGame.table(level, new BlockPos(x, 64, 0)));
        items.setStackInSlot(0, new ItemStack(ItemInit.ENCHANTED_BOOK_GLUE.get()));
        items.setStackInSlot(1, book);
        items.setStackInSlot(2, new ItemStack(Items.f_42415_));
        items.setStackInSlot(3, new ItemStack(ItemInit.ANCIENT_MANUSCRIPT.get()));
        items.setStackInSlot(4, new ItemStack(ItemInit.ANCIENT_MANUSCRIPT.get()));
        items.setStackInSlot(5, new ItemStack(ItemInit.ANCIENT_MANUSCRIPT.get()));
        return items;
    }

    @Test
    void topTierLevelWithoutTreasureWhileDiamondsAndEnchantedBooksDoNothing() {
        // Each of 300 draws at RARE must come back false for the property checked here under this
        // config.
        for (int i = 0; i < 300; i++) {
            assertFalse(EnchantmentUtilities.randomEnchantmentForRarity(Rarity.RARE, null).m_6591_());
        }
        // The table at x = 0 gets a plain book; the one at x = 2 gets a book already holding
        // sharpness 2, which the disabled enchanted-book option must leave unbound.
        IItemHandlerModifiable bound = table(0, new ItemStack(Items.f_42517_));
        ItemStack enchantedBook = new ItemStack(Items.f_42690_);
        EnchantmentHelper.m_44865_(Map.of(TestGame.enchantment("sharpness"), 2), enchantedBook);
        IItemHandlerModifiable refused = table(2, enchantedBook);
        // 20 ticks are the configured one second, so the bound table finishes on the last of them.
        TestGame.tick(level, 20);

        // With top tier only, the single bound level must equal the value from the same method the
        // diamond test compares against. Slot 2 still holding 1 shows the diamond was not used
        // with upgrades off.
        Map.Entry<Enchantment, Integer> enchantment = EnchantmentHelper.m_44831_(bound.getStackInSlot(7)).entrySet().iterator().next();
        assertEquals(enchantment.getKey().m_6586_(), enchantment.getValue());
        assertEquals(1, bound.getStackInSlot(2).m_41613_());
        assertTrue(refused.getStackInSlot(7).m_41619_());
    }

    @Test
    void menuRefusesEnchantedBooksAndDiamondsAndMovesGlueAndBookToTheTwoTiles() {
        // Opens the menu server-side with container id 1. Indices 36, 37 and 38 are the table's
        // glue, book and diamond slots, the same indices the world test checks.
        AbstractBindingTableBlockEntity table = TestGame.table(level, new BlockPos(4, 64, 0));
        ServerPlayer player = TestGame.player(level, 4, 64, -1, 0);
        AbstractContainerMenu menu = table.m_7208_(1, player.m_150109_(), player);
        Slot glue = menu.f_38839_.get(36), book = menu.f_38839_.get(37), diamond = menu.f_38839_.get(38);
        assertTrue(book.m_5857_(new ItemStack(Items.f_42517_)));
        assertFalse(book.m_5857_(new ItemStack(Items.f_42690_)));
        assertFalse(diamond.m_5857_(new ItemStack(Items.f_42415_)));
        // With diamonds off only two frames are drawn, so glue and book sit at y 26 and 44 instead
        // of the three-slot 16 and 35.
        assertEquals(26, glue.f_40221_);
        assertEquals(44, book.f_40221_);
    }
}
