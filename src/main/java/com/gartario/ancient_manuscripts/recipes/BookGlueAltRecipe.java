/*
 * Shapeless crafting recipe matched by scanning the grid, with no pattern. Exactly one empty glue
 * bottle and one slime ball, with every other cell empty, craft a fresh enchanted book glue. The
 * recipe points to its serializer in RecipeInit.
 */
package com.gartario.ancient_manuscripts.recipes;

import com.gartario.ancient_manuscripts.init.ItemInit;
import com.gartario.ancient_manuscripts.init.RecipeInit;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

/**
 * Refills the glue: one empty glue bottle and one slime ball, and nothing else, give a new glue.
 */
public class BookGlueAltRecipe extends CustomRecipe {
    public BookGlueAltRecipe(ResourceLocation id, CraftingBookCategory craftingCategory) {
        super(id, craftingCategory);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        int bottleCount = 0;
        int slimeBallCount = 0;
        // One pass counts both items and rejects on the first foreign item, so placement in the
        // grid doesn't matter.
        for(int x = 0; x < container.m_6643_(); x++) {
            ItemStack stack = container.m_8020_(x);
            // Empty cells are skipped, so spare room in the grid doesn't block a match.
            if(!stack.m_41619_()) {
                Item stackItem = stack.m_41720_();
                if(stackItem == ItemInit.EMPTY_GLUE_BOTTLE.get()) {
                    bottleCount++;
                }
                else if(stackItem == Items.f_42518_) {
                    slimeBallCount++;
                }
                else {
                    return false;
                }
            }
        }
        // Extra copies fail here: two bottles and one slime ball give counts 2 and 1, which is
        // false.
        return bottleCount == 1 && slimeBallCount == 1;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container) {
        // A new stack is built on each craft, so the result is undamaged glue whatever data the
        // bottle carried.
        return new ItemStack(ItemInit.ENCHANTED_BOOK_GLUE.get());
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Grids of two or more cells pass. A 2 by 1 grid gives 2 and passes, while 1 by 1 gives 1
        // and fails.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return RecipeInit.BOOK_GLUE_ALT.get();
    }
}
