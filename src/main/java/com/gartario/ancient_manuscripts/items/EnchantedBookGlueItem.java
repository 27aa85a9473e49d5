package com.gartario.ancient_manuscripts.items;

import com.gartario.ancient_manuscripts.init.ItemInit;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The glue that binds manuscripts. Used in a crafting grid it stays behind, worn by one use per
 * manuscript, and turns into an empty glue bottle once used up.
 */
public class EnchantedBookGlueItem extends Item {
    /**
     * Set by EnchantedBookRecipe.matches to the manuscript count of the grid it checked.
     */
    public int damageAmount = 0;

    public EnchantedBookGlueItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        // The copy is set to one, so a single worn glue comes back whatever size the stack was.
        ItemStack glueStack = stack.m_41777_();
        glueStack.m_41764_(1);
        // This uses the damageAmount left by the latest match check. With max damage 10, damage 8
        // plus 2 manuscripts reaches 10 and returns an empty bottle.
        glueStack.m_41721_(glueStack.m_41773_() + damageAmount);
        if (glueStack.m_41773_() >= glueStack.m_41776_()) {
            return new ItemStack(ItemInit.EMPTY_GLUE_BOTTLE.get());
        }
        return glueStack;
    }
}
