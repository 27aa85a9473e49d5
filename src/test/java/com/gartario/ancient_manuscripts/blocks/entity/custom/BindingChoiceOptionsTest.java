/*
 * Runs with vanilla-only and curse options on and a ten-enchantment cap. It checks
 * randomEnchantmentForRarity's filtering both directly and through a working table. A modded very
 * rare enchantment registered at run time must never be picked, and curses must appear within 300
 * draws. A full exclusion map must yield null, and a table given a book that already holds every
 * vanilla very rare enchantment must bind nothing.
 */
package com.gartario.ancient_manuscripts.blocks.entity.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gartario.ancient_manuscripts.TestGame;
import com.gartario.ancient_manuscripts.init.ItemInit;
import com.gartario.ancient_manuscripts.utilities.EnchantmentUtilities;

import java.util.HashSet;
import java.util.LinkedHashMap;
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
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** Vanilla enchantments only, curses included, up to 10 enchantments on a book. */
class BindingChoiceOptionsTest {
    @Test
    void choiceFollowsVanillaOnlyAndCursesAndATableBindsNothingWhenNoneFits() {
        ServerLevel level = TestGame.level(TestGame.start("choice-options", """
                [enchantment_options]
                ancientManuscriptsVanillaEnchanmentsOnly = true
                ancientManuscriptsIncludeCurseEnchanments = true
                [crafting_options]
                maximumBookEnchantments = 10
                """));
        // Registered under another namespace, so the vanilla-only filter is what keeps it out, not
        // its rarity.
        Enchantment modded = new Enchantment(Rarity.VERY_RARE, 1, false, false);
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation("other_mod", "modded"), modded);
        Set<Enchantment> chosen = new HashSet<>();
        // 300 draws give a very rare curse many chances to appear, so the curse assertion below is
        // unlikely to fail by chance.
        for (int i = 0; i < 300; i++) {
            chosen.add(EnchantmentUtilities.randomEnchantmentForRarity(Rarity.VERY_RARE, null));
        }
        assertFalse(chosen.contains(modded));
        assertTrue(chosen.stream().anyMatch(Enchantment::m_6589_));

        Map<Enchantment, Integer> allVeryRare = new LinkedHashMap<>();
        // Marks every very rare enchantment except the modded one as already present, which leaves
        // no candidate for the draw.
        ForgeRegistries.ENCHANTMENTS.getValues().stream().filter(e -> e.m_44699_() == Rarity.VERY_RARE && e != modded).forEach(e -> allVeryRare.put(e, 1));
        assertNull(EnchantmentUtilities.randomEnchantmentForRarity(Rarity.VERY_RARE, allVeryRare));

        ItemStack book = new ItemStack(Items.f_42690_);
        // The book now holds all of them, so the table has nothing it may add.
        EnchantmentHelper.m_44865_(allVeryRare, book);
        AbstractBindingTableBlockEntity table = TestGame.table(level, new BlockPos(0, 64, 0));
        IItemHandlerModifiable items = TestGame.items(table);
        items.setStackInSlot(0, new ItemStack(ItemInit.ENCHANTED_BOOK_GLUE.get()));
        items.setStackInSlot(1, book);
        for (int slot = 3; slot < 7; slot++) {
            items.setStackInSlot(slot, new ItemStack(ItemInit.ANCIENT_MANUSCRIPT.get()));
        }
        // 300 ticks give the table time to start if it were going to. The empty output and zero
        // progress show it never began.
        TestGame.tick(level, 300);
        assertTrue(items.getStackInSlot(7).m_41619_());
        assertEquals(0, table.progress);
    }
}
