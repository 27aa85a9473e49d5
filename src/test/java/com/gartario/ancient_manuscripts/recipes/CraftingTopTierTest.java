package com.gartario.ancient_manuscripts.recipes;

import static com.gartario.ancient_manuscripts.recipes.CraftingRecipesTest.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.gartario.ancient_manuscripts.TestGame;

import java.util.Map;

import net.minecraft.world.item.enchantment.Enchantment;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CraftingTopTierTest {
    @BeforeAll
    static void start() {
        loader = TestGame.start("crafting-top-tier", "[enchantment_options]\nancientManuscriptsTopTierEnchanmentsOnly = true\n");
    }

    @Test
    void topTierOnlyGivesTheMaximumLevelWithoutADiamond() {
        for (int r = 0; r < 20; r++) {
            Map.Entry<Enchantment, Integer> e = one(craft(grid(glue(0), BOOK, r % 4 + 1)));
            assertEquals(e.getKey().m_6586_(), e.getValue(), e.toString());
        }
    }
}
