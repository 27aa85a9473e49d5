/*
 * Reruns two crafting checks in a game started with ancientManuscriptsTopTierEnchanmentsOnly on
 * and maximumBookEnchantments at 2. start assigns the loader statically imported from
 * CraftingRecipesTest, so that class's grid, craft and one helpers act on this game.
 */
package com.gartario.ancient_manuscripts.recipes;

import static com.gartario.ancient_manuscripts.recipes.CraftingRecipesTest.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gartario.ancient_manuscripts.TestGame;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CraftingTopTierTest {
    @BeforeAll
    static void start() {
        loader = TestGame.start("crafting-top-tier", "[enchantment_options]\nancientManuscriptsTopTierEnchanmentsOnly = true\n"
                + "[crafting_options]\nmaximumBookEnchantments = 2\n");
    }

    @Test
    void topTierOnlyGivesTheMaximumLevelWithoutADiamond() {
        for (int r = 0; r < 20; r++) {
            // Without a diamond, r % 4 + 1 covers one to four manuscripts five times each, and
            // every level must still equal m_6586_.
            Map.Entry<Enchantment, Integer> e = one(craft(grid(glue(0), BOOK, r % 4 + 1)));
            assertEquals(e.getKey().m_6586_(), e.getValue(), e.toString());
        }
    }

    @Test
    void anEnchantedBookAtTheConfiguredMaximumMatchesNothing() {
        Enchantment sharpness = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("sharpness"));
        Enchantment unbreaking = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("unbreaking"));
        ItemStack one = new ItemStack(Items.f_42690_), two = new ItemStack(Items.f_42690_);
        EnchantmentHelper.m_44865_(Map.of(sharpness, 5), one);
        EnchantmentHelper.m_44865_(Map.of(sharpness, 5, unbreaking, 3), two);
        assertEquals(2, EnchantmentHelper.m_44831_(craft(grid(glue(0), one, 1))).size());
        // A book already holding two enchantments is at the configured maximum of 2, so craft must
        // give a stack that passes m_41619_, while the one-enchantment book still gains a second.
        assertTrue(craft(grid(glue(0), two, 1)).m_41619_());
    }
}
